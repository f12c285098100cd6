// Stand-in for NeoForge's event bus (the host's loader, not rebuilt): listeners by event class,
// and objects whose @SubscribeEvent methods are registered by reflection.
package net.neoforged.bus.api

import java.util.function.Consumer

abstract class Event

/** An event a listener may cancel, so the action it stands for does not happen. */
interface ICancellableEvent {
    var isCanceled: Boolean
}

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SubscribeEvent

class IEventBus {
    private val listeners = mutableListOf<Pair<Class<*>, Consumer<Event>>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Event> addListener(type: Class<T>, listener: Consumer<T>) {
        listeners += type to (listener as Consumer<Event>)
    }

    inline fun <reified T : Event> addListener(noinline listener: (T) -> Unit) =
        addListener(T::class.java, Consumer(listener))

    /** Registers each @SubscribeEvent method of [target] (an object) for its parameter's event type. */
    @Suppress("UNCHECKED_CAST")
    fun register(target: Any) {
        target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) }.forEach { m ->
            addListener(m.parameterTypes.single() as Class<Event>) { m.invoke(target, it) }
        }
    }

    /**
     * Every listener runs here even once the event is cancelled; NeoForge skips cancelled events
     * unless asked.
     */
    fun <T : Event> post(event: T): T {
        listeners.filter { it.first.isInstance(event) }.forEach { it.second.accept(event) }
        return event
    }
}
