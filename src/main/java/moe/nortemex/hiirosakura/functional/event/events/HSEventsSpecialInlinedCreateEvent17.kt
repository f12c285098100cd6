package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of pick listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent17 :
    Function1<Array<Function1<PlayerPickContext, Unit>>, Function1<PlayerPickContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<PlayerPickContext, Unit>>
    ): Function1<PlayerPickContext, Unit> {
        // An empty array gives a callback that does nothing.
        return HSEventsSpecialInlinedCreateEvent17Listener(
            listener
        )
    }
}
