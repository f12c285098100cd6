// Stand-in for Minecraft's banner pattern layers component (the host, not rebuilt): the layers of a
// banner, bottom first, each a pattern in a dye colour.
package net.minecraft.world.level.block.entity

import net.minecraft.core.Holder
import net.minecraft.world.item.DyeColor

data class BannerPatternLayers(private val layers: List<Layer>) {
    fun layers() = layers

    data class Layer(private val pattern: Holder<BannerPattern>, private val color: DyeColor) {
        fun pattern() = pattern
        fun color() = color
    }

    companion object {
        @JvmField val EMPTY = BannerPatternLayers(emptyList())
    }
}
