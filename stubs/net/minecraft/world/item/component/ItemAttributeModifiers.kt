// Stand-in for Minecraft's ItemAttributeModifiers item component (the host, not rebuilt).
package net.minecraft.world.item.component

class ItemAttributeModifiers
