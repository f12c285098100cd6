// Stand-in for IbukiGourd's client tick events: fired by the host at the start and at the end of
// each game tick.
package moe.nortemex.ibukigourd.event.events.client

sealed class ClientTickEvent {
    private val callbacks = mutableListOf<() -> Unit>()

    fun register(callback: () -> Unit) {
        callbacks += callback
    }

    fun invoke() = callbacks.toList().forEach { it() }

    data object Start : ClientTickEvent()

    data object End : ClientTickEvent()
}
