// Stand-in for Minecraft's block state (the host, not rebuilt): the block, its property values and its tags.
package net.minecraft.world.level.block.state

import java.util.stream.Stream
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.properties.Property

class BlockState(val block: Block, private val values: Map<Property<*>, Comparable<*>> = emptyMap()) {
    /** The state's property values. */
    fun getValues(): Map<Property<*>, Comparable<*>> = values

    /**
     * A property the state lacks gives null here, where Minecraft throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> getValue(property: Property<T>): T = values[property] as T

    /** This state with [property] set to [value]. */
    fun <T : Comparable<T>> setValue(property: Property<T>, value: T): BlockState = BlockState(block, values + (property to value))

    fun tags(): Stream<TagKey<Block>> = BuiltInRegistries.BLOCK.tagsOf(block)
}
