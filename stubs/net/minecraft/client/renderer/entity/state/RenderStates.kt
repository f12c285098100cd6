// Stand-in for Minecraft's entity render states (the host, not rebuilt); the mod's mixins add
// fields to them.
package net.minecraft.client.renderer.entity.state

open class AvatarRenderState

open class ItemEntityRenderState
