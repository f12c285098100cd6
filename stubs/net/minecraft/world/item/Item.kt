// Stand-in for Minecraft's items (the host, not rebuilt), with a few vanilla items registered. An
// item's prototype components (what each of its stacks starts with) are bound once the
// registries are known (DataComponentInitializers); until then it has none. A few vanilla item tags
// are bound too.
package net.minecraft.world.item

import net.minecraft.core.component.DataComponentMap
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.item.component.ItemLore
import net.minecraft.world.item.enchantment.ItemEnchantments
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Blocks

open class Item(private val properties: Properties = Properties()) : ItemLike {
    private var components: DataComponentMap = DataComponentMap.EMPTY

    override fun asItem() = this

    fun components(): DataComponentMap = components

    /** Binds the prototype: the components every item has, then this item's own. */
    fun bindComponents() {
        // The game's prototype also has ITEM_NAME and ATTRIBUTE_MODIFIERS on every item; this stub
        // leaves them out.
        components = DataComponentMap.builder()
            .set(DataComponents.MAX_STACK_SIZE, 64)
            .set(DataComponents.LORE, ItemLore.EMPTY)
            .set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY)
            .set(DataComponents.REPAIR_COST, 0)
            .set(DataComponents.RARITY, Rarity.COMMON)
            .apply { properties.components.forEach { it() } }
            .build()
    }

    /** An item's own components, set at binding (the component types may not exist yet when items are made). */
    class Properties {
        internal val components = ArrayList<DataComponentMap.Builder.() -> Unit>()

        fun stacksTo(size: Int) = apply { components += { set(DataComponents.MAX_STACK_SIZE, size) } }

        fun durability(damage: Int) = stacksTo(1).apply { components += { set(DataComponents.MAX_DAMAGE, damage).set(DataComponents.DAMAGE, 0) } }
    }
}

object Items {
    private fun register(id: String, properties: Item.Properties = Item.Properties()) = BuiltInRegistries.ITEM.register(Identifier.parse(id), Item(properties))

    @JvmField val AIR = register("air")
    @JvmField val STONE = register("stone")
    @JvmField val DIRT = register("dirt")
    @JvmField val WHEAT_SEEDS = BuiltInRegistries.ITEM.register(Identifier.parse("wheat_seeds"), BlockItem { Blocks.WHEAT })
    @JvmField val DIAMOND = register("diamond")
    @JvmField val DIAMOND_SWORD = register("diamond_sword", Item.Properties().durability(1561))
    @JvmField val MELON = register("melon")

    // a few vanilla item tags, with those of their items registered here
    init {
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("dirt")), DIRT)
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("swords")), DIAMOND_SWORD)
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("diamond_tool_materials")), DIAMOND)
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("repairs_diamond_armor")), DIAMOND)
    }
}
