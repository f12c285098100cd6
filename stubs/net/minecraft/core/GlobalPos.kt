// Stand-in for Minecraft's global position (the host, not rebuilt): a block position in a
// dimension.
package net.minecraft.core

import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level

data class GlobalPos(private val dimension: ResourceKey<Level>, private val pos: BlockPos) {
    fun dimension() = dimension
    fun pos() = pos

    companion object {
        @JvmStatic
        fun of(dimension: ResourceKey<Level>, pos: BlockPos) = GlobalPos(dimension, pos)
    }
}
