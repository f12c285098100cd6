// Stand-in for Minecraft's block state (the host, not rebuilt): the block and its tags.
package net.minecraft.world.level.block.state

import java.util.stream.Stream
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.properties.Property

class BlockState(val block: Block, private val values: Map<Property<*>, Comparable<*>> = emptyMap()) {
    /** The state's property values. */
    fun getValues(): Map<Property<*>, Comparable<*>> = values

    fun tags(): Stream<TagKey<Block>> = BuiltInRegistries.BLOCK.tagsOf(block)
}
