package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of attack listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent14 :
    Function1<Array<Function1<PlayerAttackContext, Unit>>, Function1<PlayerAttackContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<PlayerAttackContext, Unit>>
    ): Function1<PlayerAttackContext, Unit> {
        // An empty array gives a callback that does nothing.
        return HSEventsSpecialInlinedCreateEvent14Listener(
            listener
        )
    }
}
