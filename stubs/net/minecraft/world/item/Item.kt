// Stand-in for Minecraft's items (the host, not rebuilt), with a few vanilla items and item tags
// registered.
package net.minecraft.world.item

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Blocks

open class Item : ItemLike {
    override fun asItem() = this
}

object Items {
    private fun register(id: String) = BuiltInRegistries.ITEM.register(Identifier.parse(id), Item())

    @JvmField val AIR = register("air")
    @JvmField val STONE = register("stone")
    @JvmField val DIRT = register("dirt")
    @JvmField val WHEAT_SEEDS = BuiltInRegistries.ITEM.register(Identifier.parse("wheat_seeds"), BlockItem { Blocks.WHEAT })
    @JvmField val DIAMOND = register("diamond")
    @JvmField val DIAMOND_SWORD = register("diamond_sword")

    // a few vanilla item tags, with those of their items registered here
    init {
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("dirt")), DIRT)
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("swords")), DIAMOND_SWORD)
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("diamond_tool_materials")), DIAMOND)
        BuiltInRegistries.ITEM.bindTag(TagKey("item", Identifier.parse("repairs_diamond_armor")), DIAMOND)
    }
}
