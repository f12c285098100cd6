package moe.nortemex.hiirosakura.functional.event.events

/**
 * Folds an array of sound listeners into one callback that runs them in array order.
 */
object HSEventsSpecialInlinedCreateEvent23 :
    Function1<Array<Function1<SoundPlayContext, Unit>>, Function1<SoundPlayContext, Unit>> {
    override fun invoke(
        listener: Array<Function1<SoundPlayContext, Unit>>
    ): Function1<SoundPlayContext, Unit> {
        // An empty array gives a callback that does nothing.
        return HSEventsSpecialInlinedCreateEvent23Listener(
            listener
        )
    }
}
