package moe.nortemex.hiirosakura.functional.event.events

import moe.nortemex.ibukigourd.event.CancellableContext

/**
 * Does nothing with the context, so invoking it never cancels or changes an event.
 */
object HSEventsSpecialInlinedCreateEvent16 : Function1<CancellableContext, Unit> {
    override fun invoke(it: CancellableContext) {}
}
