package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContext

/**
 * Runs each listener in array order and stops calling the rest once the context is cancelled.
 */
class HSEventsSpecialInlinedCreateEvent11Listener
constructor(private val listener: Array<out Function1<*, Unit>>) : Function1<CancellableContext, Unit> {
    override fun invoke(context: CancellableContext) {
        listener.forEach {
            val callback = it as Function1<CancellableContext, Unit>
            // Checked before every listener, so a listener that cancels stops all later ones.
            if (!context.isCancelled) callback.invoke(context)
        }
    }

}
