// Stand-in for Minecraft's repairable component (the host, not rebuilt): the items that repair
// this one in an anvil, listed or as a tag.
package net.minecraft.world.item.enchantment

import net.minecraft.core.HolderSet
import net.minecraft.world.item.Item

data class Repairable(private val items: HolderSet<Item>) {
    fun items() = items
}
