package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of command listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent5 :
    Function1<Array<Function1<CommandSendContext, Unit>>, Function1<CommandSendContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<CommandSendContext, Unit>>
    ): Function1<CommandSendContext, Unit> {
        // An empty array gives a callback that does nothing.
        return HSEventsSpecialInlinedCreateEvent5Listener(
            listener
        )
    }
}
