// Stand-in for Minecraft's sound instances (the host, not rebuilt): a sound to play, by its id.
package net.minecraft.client.resources.sounds

import net.minecraft.resources.Identifier

interface SoundInstance {
    val identifier: Identifier
}

class SimpleSoundInstance(override val identifier: Identifier) : SoundInstance
