// Stand-in for Minecraft's blocks and block states (the host, not rebuilt), with a few vanilla
// blocks registered.
package net.minecraft.world.level.block

import java.util.stream.Stream
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.BooleanProperty
import net.minecraft.world.level.block.state.properties.Property

open class Block : ItemLike {
    /** The property values of the block's default state. */
    protected open val defaultValues: Map<Property<*>, Comparable<*>> get() = emptyMap()
    /**
     * Only the door's open flag is a property here; Minecraft's crop, liquid, stair and door
     * states carry more, such as age, level, facing and half.
     */
    private val defaultState by lazy { BlockState(this, defaultValues) }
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

/** A door, closed at first; using it opens or closes it. */
open class DoorBlock : Block() {
    override val defaultValues get() = mapOf<Property<*>, Comparable<*>>(OPEN to false)

    companion object {
        @JvmField val OPEN = BooleanProperty("open")
    }
}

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

    /**
     * Each tag gets one block here, unlike the game, whose tags come from data packs and hold many
     * blocks.
     */
    init {
        BuiltInRegistries.BLOCK.bindTag(TagKey("block", Identifier.parse("logs")), OAK_LOG)
        BuiltInRegistries.BLOCK.bindTag(TagKey("block", Identifier.parse("crops")), WHEAT)
        BuiltInRegistries.BLOCK.bindTag(TagKey("block", Identifier.parse("doors")), OAK_DOOR)
    }
}
