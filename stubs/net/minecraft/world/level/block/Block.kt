// Stand-in for Minecraft's blocks and block states (the host, not rebuilt), with a few vanilla
// blocks registered.
package net.minecraft.world.level.block

import java.util.stream.Stream
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.state.BlockState

open class Block : ItemLike {
    private val defaultState = BlockState(this)
    fun defaultBlockState() = defaultState

    val name: MutableComponent
        get() = BuiltInRegistries.BLOCK.getKey(this).let { Component.translatable("block.${it.namespace}.${it.path}") }

    /** The item of the same id, air when there is none. */
    override fun asItem(): Item =
        BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this)).map { it.value() }.orElse(Items.AIR)
}

interface SimpleWaterloggedBlock

open class CropBlock : Block()

open class LiquidBlock : Block()

open class DoorBlock : Block()

open class StairBlock : Block(), SimpleWaterloggedBlock

object Blocks {
    private fun register(id: String, block: Block) = BuiltInRegistries.BLOCK.register(Identifier.parse(id), block)

    @JvmField val AIR = register("air", Block())
    @JvmField val STONE = register("stone", Block())
    @JvmField val DIRT = register("dirt", Block())
    @JvmField val FARMLAND = register("farmland", Block())
    @JvmField val OAK_LOG = register("oak_log", Block())
    @JvmField val WHEAT = register("wheat", CropBlock())
    @JvmField val WATER = register("water", LiquidBlock())
    @JvmField val OAK_DOOR = register("oak_door", DoorBlock())
    @JvmField val OAK_STAIRS = register("oak_stairs", StairBlock())

    init {
        BuiltInRegistries.BLOCK.bindTag(TagKey("block", Identifier.parse("logs")), OAK_LOG)
        BuiltInRegistries.BLOCK.bindTag(TagKey("block", Identifier.parse("crops")), WHEAT)
        BuiltInRegistries.BLOCK.bindTag(TagKey("block", Identifier.parse("doors")), OAK_DOOR)
    }
}
