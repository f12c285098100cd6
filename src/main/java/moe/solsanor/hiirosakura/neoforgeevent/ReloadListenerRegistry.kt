package moe.solsanor.hiirosakura.neoforgeevent

import moe.nortemex.hiirosakura.functional.script.CommonScriptLoader
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent

/**
 * Registered automatically by NeoForge; the event fires on the client when reload listeners are
 * collected.
 */
@EventBusSubscriber(modid = "hiirosakura")
object ReloadListenerRegistry {

    @SubscribeEvent
    fun onAddClientReloadListeners(event: AddClientReloadListenersEvent) {
        // Scripts are reloaded as a client resource, keyed by the loader's resource id.
        event.addListener(CommonScriptLoader.RESOURCE_ID, CommonScriptLoader)
    }

}
