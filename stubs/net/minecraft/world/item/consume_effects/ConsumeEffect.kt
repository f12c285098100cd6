// Stand-in for Minecraft's consume effects (the host, not rebuilt): what consuming an item does,
// one record per kind, holding its values.
package net.minecraft.world.item.consume_effects

import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectInstance

interface ConsumeEffect

/** Applies [effects], each time with the chance [probability]. */
data class ApplyStatusEffectsConsumeEffect(private val effects: List<MobEffectInstance>, private val probability: Float = 1f) : ConsumeEffect {
    fun effects() = effects
    fun probability() = probability
}

/** Removes the effects of [effects]. */
data class RemoveStatusEffectsConsumeEffect(private val effects: HolderSet<MobEffect>) : ConsumeEffect {
    fun effects() = effects
}

/** Removes every effect. */
class ClearAllStatusEffectsConsumeEffect : ConsumeEffect {
    companion object {
        @JvmField val INSTANCE = ClearAllStatusEffectsConsumeEffect()
    }
}

/** Teleports the consumer within a box [diameter] wide. */
data class TeleportRandomlyConsumeEffect(private val diameter: Float = 16f) : ConsumeEffect {
    fun diameter() = diameter
}

/** Plays [sound]. */
data class PlaySoundConsumeEffect(private val sound: Holder<SoundEvent>) : ConsumeEffect {
    fun sound() = sound
}
