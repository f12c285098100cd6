/*
 * Cancellable context whose command string is a var, so it can be replaced.
 */
package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContextImpl

class CommandSendContext(@JvmField var command: String) : CancellableContextImpl()
