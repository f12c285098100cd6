/*
 * Carries a received message text and an optional uuid string through a cancellable event context.
 */
package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContextImpl

class MessageReceiveContext(
    @JvmField val message: String,
    @JvmField val uuid: String?,
) : CancellableContextImpl()
