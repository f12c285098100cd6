// Stand-in for NeoForge's sound event (the host's loader, not rebuilt): a sound about to play; a
// listener that sets it to null silences it.
package net.neoforged.neoforge.client.event.sound

import net.minecraft.client.resources.sounds.SoundInstance
import net.neoforged.bus.api.Event

class PlaySoundEvent(var sound: SoundInstance?) : Event()
