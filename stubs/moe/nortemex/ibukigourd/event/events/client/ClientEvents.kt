// Stand-in for IbukiGourd's client events: callbacks the host fires (the launcher here).
package moe.nortemex.ibukigourd.event.events.client

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandBuildContext
import net.minecraft.commands.SharedSuggestionProvider

sealed class ClientLifecycleEvent {
    private val callbacks = mutableListOf<() -> Unit>()

    fun register(callback: () -> Unit) {
        callbacks += callback
    }

    fun invoke() = callbacks.toList().forEach { it() }

    /** The client has started. */
    data object Starting : ClientLifecycleEvent()

    /** The client is stopping. */
    data object Stopping : ClientLifecycleEvent()
}

object ClientCommandRegistrationEvent {
    private val callbacks = mutableListOf<context(CommandDispatcher<out SharedSuggestionProvider>, CommandBuildContext) () -> Unit>()

    /** The block runs each time the client's commands are (re)built, with the dispatcher and build context. */
    fun register(block: context(CommandDispatcher<out SharedSuggestionProvider>, CommandBuildContext) () -> Unit) {
        callbacks += block
    }

    fun invoke(dispatcher: CommandDispatcher<out SharedSuggestionProvider>, context: CommandBuildContext) =
        callbacks.forEach { it(dispatcher, context) }
}
