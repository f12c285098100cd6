package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContextImpl

/**
 * A sound is about to play, named by its sound event id; a handler may silence it.
 */
class SoundPlayContext(@JvmField val sound: String) : CancellableContextImpl()
