package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContextImpl

/**
 * The message is a var, so a handler can replace the text before it is sent.
 */
class MessageSendContext(@JvmField var message: String) : CancellableContextImpl()
