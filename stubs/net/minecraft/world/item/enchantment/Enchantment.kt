// Stand-in for Minecraft's enchantments (the host, not rebuilt): the enchantment levels an item
// stack carries, by enchantment holder.
package net.minecraft.world.item.enchantment

import net.minecraft.core.Holder

class Enchantment

class ItemEnchantments(private val levels: Map<Holder<Enchantment>, Int>) {
    fun keySet(): Set<Holder<Enchantment>> = levels.keys

    /** 0 when the enchantment is not there. */
    fun getLevel(enchantment: Holder<Enchantment>): Int = levels[enchantment] ?: 0

    companion object {
        @JvmField val EMPTY = ItemEnchantments(emptyMap())
    }
}
