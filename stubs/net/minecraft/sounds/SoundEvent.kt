// Stand-in for Minecraft's sound event (the host, not rebuilt).
package net.minecraft.sounds

import java.util.Optional
import net.minecraft.resources.Identifier

data class SoundEvent(private val location: Identifier, private val fixedRange: Optional<Float>) {
    fun location() = location

    companion object {
        @JvmStatic
        fun createVariableRangeEvent(location: Identifier) = SoundEvent(location, Optional.empty())
    }
}
