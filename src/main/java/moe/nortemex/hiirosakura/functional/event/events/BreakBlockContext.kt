/*
 * Holds a block state and a direction string in an event context that can be cancelled.
 */
package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.hiirosakura.functional.script.deobfuscation.HSBlockState
import moe.nortemex.ibukigourd.event.CancellableContextImpl

class BreakBlockContext(@JvmField val blockState: HSBlockState, @JvmField val direction: String) : CancellableContextImpl()
