// Stand-in for Minecraft's enchantability component (the host, not rebuilt).
package net.minecraft.world.item.enchantment

data class Enchantable(@JvmField val value: Int)
