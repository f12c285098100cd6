// Stand-in for NeoForge's client reload listener event (the host's loader, not rebuilt).
package net.neoforged.neoforge.client.event

import net.minecraft.resources.Identifier
import net.minecraft.server.packs.resources.PreparableReloadListener
import net.neoforged.bus.api.Event

class AddClientReloadListenersEvent : Event() {
    val listeners = LinkedHashMap<Identifier, PreparableReloadListener>()

    fun addListener(id: Identifier, listener: PreparableReloadListener) {
        listeners[id] = listener
    }
}
