// Stand-in for Minecraft's PiercingWeapon item component (the host, not rebuilt): whether a
// piercing hit knocks back and dismounts, and the sounds it makes.
package net.minecraft.world.item.component

import java.util.Optional
import net.minecraft.core.Holder
import net.minecraft.sounds.SoundEvent

data class PiercingWeapon(
    private val dealsKnockback: Boolean,
    private val dismounts: Boolean,
    private val sound: Optional<Holder<SoundEvent>>,
    private val hitSound: Optional<Holder<SoundEvent>>,
) {
    fun dealsKnockback() = dealsKnockback
    fun dismounts() = dismounts
    fun sound() = sound
    fun hitSound() = hitSound
}
