// Stand-in for Minecraft's FireworkExplosion item component (the host, not rebuilt): a firework
// star's shape, colours (RGB), fade colours, trail and twinkle.
package net.minecraft.world.item.component

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

data class FireworkExplosion(
    private val shape: Shape,
    private val colors: List<Int>,
    private val fadeColors: List<Int>,
    private val hasTrail: Boolean,
    private val hasTwinkle: Boolean,
) {
    fun shape() = shape
    fun colors() = colors
    fun fadeColors() = fadeColors
    fun hasTrail() = hasTrail
    fun hasTwinkle() = hasTwinkle

    enum class Shape {
        SMALL_BALL, LARGE_BALL, STAR, CREEPER, BURST;

        fun getName(): MutableComponent = Component.translatable("item.minecraft.firework_star.shape.${name.lowercase()}")
    }

    companion object {
        @JvmField val DEFAULT = FireworkExplosion(Shape.SMALL_BALL, emptyList(), emptyList(), false, false)
    }
}
