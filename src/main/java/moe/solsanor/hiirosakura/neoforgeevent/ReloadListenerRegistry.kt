package moe.solsanor.hiirosakura.neoforgeevent

import moe.nortemex.hiirosakura.functional.script.CommonScriptLoader
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent

/**
 * Registered automatically by NeoForge on the client alone; the event fires there when reload
 * listeners are collected.
 */
@EventBusSubscriber(modid = "hiirosakura", value = [Dist.CLIENT])
object ReloadListenerRegistry {

    @SubscribeEvent
    fun onAddClientReloadListeners(event: AddClientReloadListenersEvent) {
        // Scripts are reloaded as a client resource, keyed by the loader's resource id.
        event.addListener(CommonScriptLoader.RESOURCE_ID, CommonScriptLoader)
    }

}
