package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of use listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent20 :
    Function1<Array<Function1<PlayerUseContext, Unit>>, Function1<PlayerUseContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<PlayerUseContext, Unit>>
    ): Function1<PlayerUseContext, Unit> {
        // An empty array gives a callback that does nothing.
        return HSEventsSpecialInlinedCreateEvent20Listener(
            listener
        )
    }
}
