// Stand-in for Minecraft's KineticWeapon item component (the host, not rebuilt): a charged weapon's
// timing, the conditions under which its hit dismounts, knocks back and damages, its movement,
// damage factor and sounds.
package net.minecraft.world.item.component

import java.util.Optional
import net.minecraft.core.Holder
import net.minecraft.sounds.SoundEvent

data class KineticWeapon(
    private val contactCooldownTicks: Int = 10,
    private val delayTicks: Int = 0,
    private val dismountConditions: Optional<Condition> = Optional.empty(),
    private val knockbackConditions: Optional<Condition> = Optional.empty(),
    private val damageConditions: Optional<Condition> = Optional.empty(),
    private val forwardMovement: Float = 0f,
    private val damageMultiplier: Float = 1f,
    private val sound: Optional<Holder<SoundEvent>> = Optional.empty(),
    private val hitSound: Optional<Holder<SoundEvent>> = Optional.empty(),
) {
    fun contactCooldownTicks() = contactCooldownTicks
    fun delayTicks() = delayTicks
    fun dismountConditions() = dismountConditions
    fun knockbackConditions() = knockbackConditions
    fun damageConditions() = damageConditions
    fun forwardMovement() = forwardMovement
    fun damageMultiplier() = damageMultiplier
    fun sound() = sound
    fun hitSound() = hitSound

    /** How long the charge may last, and the speeds it needs. */
    data class Condition(private val maxDurationTicks: Int, private val minSpeed: Float = 0f, private val minRelativeSpeed: Float = 0f) {
        fun maxDurationTicks() = maxDurationTicks
        fun minSpeed() = minSpeed
        fun minRelativeSpeed() = minRelativeSpeed
    }
}
