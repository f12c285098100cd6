package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of block break listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent2 :
    Function1<Array<Function1<BreakBlockContext, Unit>>, Function1<BreakBlockContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<BreakBlockContext, Unit>>
    ): Function1<BreakBlockContext, Unit> {
        // An empty array gives a callback that does nothing.
        return HSEventsSpecialInlinedCreateEvent2Listener(
            listener
        )
    }
}
