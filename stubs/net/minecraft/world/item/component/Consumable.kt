// Stand-in for Minecraft's Consumable item component (the host, not rebuilt): how long the item
// takes to consume, its animation and sound, whether it shows particles, and what consuming it
// does.
package net.minecraft.world.item.component

import net.minecraft.core.Holder
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.item.ItemUseAnimation
import net.minecraft.world.item.consume_effects.ConsumeEffect

data class Consumable(
    private val consumeSeconds: Float,
    private val animation: ItemUseAnimation,
    private val sound: Holder<SoundEvent>,
    private val hasConsumeParticles: Boolean,
    private val onConsumeEffects: List<ConsumeEffect>,
) {
    fun consumeSeconds() = consumeSeconds
    fun animation() = animation
    fun sound() = sound
    fun hasConsumeParticles() = hasConsumeParticles
    fun onConsumeEffects() = onConsumeEffects
}
