package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of message send listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent8 :
    Function1<Array<Function1<MessageSendContext, Unit>>, Function1<MessageSendContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<MessageSendContext, Unit>>
    ): Function1<MessageSendContext, Unit> {
        // An empty array gives a callback that does nothing.
        return HSEventsSpecialInlinedCreateEvent8Listener(
            listener
        )
    }
}
