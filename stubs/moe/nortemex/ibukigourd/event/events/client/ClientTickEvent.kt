// Stand-in for IbukiGourd's client tick event: fired by the host once per game tick.
package moe.nortemex.ibukigourd.event.events.client

object ClientTickEvent {
    private val callbacks = mutableListOf<() -> Unit>()

    fun register(callback: () -> Unit) {
        callbacks += callback
    }

    fun invoke() = callbacks.toList().forEach { it() }
}
