// Stand-in for Minecraft's item stack (the host, not rebuilt): an item, a count and the data
// components set on it; name, rarity and enchantments are read from those components as the game
// does, falling back to the item's own.
package net.minecraft.world.item

import java.util.stream.Stream
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.tags.TagKey
import net.minecraft.world.item.enchantment.ItemEnchantments
import net.minecraft.world.level.ItemLike

class ItemStack(item: ItemLike, var count: Int = 1) {
    val item: Item = item.asItem()
    private val components = LinkedHashMap<DataComponentType<*>, Any>()

    val isEmpty: Boolean get() = item == Items.AIR || count <= 0

    fun has(type: DataComponentType<*>) = type in components

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: DataComponentType<out T>): T? = components[type] as T?

    /** Sets (or with null removes) the component; returns the one it replaced. */
    @Suppress("UNCHECKED_CAST")
    fun <T> set(type: DataComponentType<in T>, value: T?): T? =
        (if (value == null) components.remove(type) else components.put(type, value)) as T?

    val hoverName: Component
        get() = get(DataComponents.CUSTOM_NAME) ?: BuiltInRegistries.ITEM.getKey(item).let {
            Component.translatable("item.${it.namespace}.${it.path}")
        }

    val rarity: Rarity get() = get(DataComponents.RARITY) ?: Rarity.COMMON

    val enchantments: ItemEnchantments get() = get(DataComponents.ENCHANTMENTS) ?: ItemEnchantments.EMPTY

    val tags: Stream<TagKey<Item>> get() = BuiltInRegistries.ITEM.tagsOf(item)

    companion object {
        @JvmField val EMPTY = ItemStack(Items.AIR, 0)
    }
}
