// Stand-in for Minecraft's UseEffects item component (the host, not rebuilt).
package net.minecraft.world.item.component

class UseEffects
