package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of receive listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent11 :
    Function1<Array<Function1<MessageReceiveContext, Unit>>, Function1<MessageReceiveContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<MessageReceiveContext, Unit>>
    ): Function1<MessageReceiveContext, Unit> {
        // The array is held by reference, so later changes to it show up in the combined callback.
        return HSEventsSpecialInlinedCreateEvent11Listener(
            listener
        )
    }
}
