// Stand-in for Minecraft's enchantments (the host, not rebuilt): an enchantment is its name; the
// enchantment levels an item stack carries, by enchantment holder.
package net.minecraft.world.item.enchantment

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap
import net.minecraft.core.Holder
import net.minecraft.network.chat.Component

class Enchantment(private val description: Component) {
    fun description() = description
}

class ItemEnchantments(@JvmField val enchantments: Object2IntOpenHashMap<Holder<Enchantment>>) {
    fun size() = enchantments.size

    fun keySet(): Set<Holder<Enchantment>> = enchantments.keys

    fun entrySet(): Set<Map.Entry<Holder<Enchantment>, Int>> = enchantments.entries

    /** 0 when the enchantment is not there. */
    fun getLevel(enchantment: Holder<Enchantment>): Int = enchantments.getInt(enchantment)

    override fun equals(other: Any?) = other is ItemEnchantments && enchantments == other.enchantments
    override fun hashCode() = enchantments.hashCode()

    companion object {
        @JvmField val EMPTY = ItemEnchantments(Object2IntOpenHashMap())
    }
}
