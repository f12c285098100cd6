// Stand-in for NeoForge's client game events (the host's loader, not rebuilt): chat sent (a command
// too, with its slash) and received, the attack / use / pick keys, joining and leaving a server,
// and a screen opening. The cancellable ones stop the action they stand for.
package net.neoforged.neoforge.client.event

import java.util.UUID
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.ICancellableEvent

class ClientChatEvent(var message: String) : Event(), ICancellableEvent {
    override var isCanceled = false
}

class ClientChatReceivedEvent(val message: Component, val sender: UUID) : Event(), ICancellableEvent {
    override var isCanceled = false
}

abstract class InputEvent : Event() {
    class InteractionKeyMappingTriggered(val isAttack: Boolean, val isUseItem: Boolean, val isPickBlock: Boolean) :
        InputEvent(), ICancellableEvent {
        override var isCanceled = false
    }
}

abstract class ClientPlayerNetworkEvent : Event() {
    class LoggingIn : ClientPlayerNetworkEvent()

    class LoggingOut : ClientPlayerNetworkEvent()
}

abstract class ScreenEvent(val screen: Screen) : Event() {
    class Opening(screen: Screen) : ScreenEvent(screen)
}
