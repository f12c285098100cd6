// Stand-in for Minecraft's mob effects (the host, not rebuilt): an effect named by its registered
// id, a few registered vanilla ones, and an effect instance (effect, duration, amplifier, flags).
package net.minecraft.world.effect

import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

class MobEffect {
    /** "effect.<namespace>.<path>" of the id it is registered under. */
    val descriptionId: String
        get() = BuiltInRegistries.MOB_EFFECT.getKey(this)?.let { "effect.${it.namespace}.${it.path}" } ?: "effect.unregistered"

    val displayName: Component get() = Component.translatable(descriptionId)
}

/** A few vanilla mob effects, registered under their ids. */
object MobEffects {
    private fun register(id: String): Holder<MobEffect> =
        BuiltInRegistries.MOB_EFFECT.wrapAsHolder(BuiltInRegistries.MOB_EFFECT.register(Identifier.parse(id), MobEffect()))

    @JvmField val SPEED = register("speed")
    @JvmField val SLOWNESS = register("slowness")
    @JvmField val REGENERATION = register("regeneration")
    @JvmField val FIRE_RESISTANCE = register("fire_resistance")
    @JvmField val NIGHT_VISION = register("night_vision")
    @JvmField val POISON = register("poison")
}

class MobEffectInstance(
    private val effect: Holder<MobEffect>,
    private val duration: Int = 0,
    private val amplifier: Int = 0,
    private val ambient: Boolean = false,
    private val visible: Boolean = true,
    private val showIcon: Boolean = visible,
) {
    fun getEffect() = effect
    fun getDuration() = duration
    fun getAmplifier() = amplifier
    fun isAmbient() = ambient
    fun isVisible() = visible
    fun showIcon() = showIcon
}
