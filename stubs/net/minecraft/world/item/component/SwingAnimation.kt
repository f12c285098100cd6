// Stand-in for Minecraft's SwingAnimation item component (the host, not rebuilt): the kind of swing
// and its length in ticks.
package net.minecraft.world.item.component

import net.minecraft.world.item.SwingAnimationType

data class SwingAnimation(private val type: SwingAnimationType = SwingAnimationType.WHACK, private val duration: Int = 6) {
    fun type() = type
    fun duration() = duration
}
