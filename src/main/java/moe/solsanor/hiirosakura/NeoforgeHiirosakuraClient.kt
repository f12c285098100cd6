/*
 * Client-only NeoForge entry point that provides the mod's config screen and defers client init to
 * the client setup event.
 */
package moe.solsanor.hiirosakura

import moe.nortemex.hiirosakura.HiiroSakuraClient
import moe.nortemex.hiirosakura.ui.HiiroSakuraScreen
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.ModContainer
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.neoforge.client.gui.IConfigScreenFactory

@Mod("hiirosakura", dist = [Dist.CLIENT])
class NeoforgeHiirosakuraClient(eventBus: IEventBus, modContainer: ModContainer) {
    init {
        // The factory builds a new screen on each call and passes the mod list screen as its
        // parent.
        modContainer.registerExtensionPoint(IConfigScreenFactory::class.java) { _, modListScreen ->
            HiiroSakuraScreen(modListScreen = modListScreen)
        }
        eventBus.addListener(this::setup)
    }

    private fun setup(event: FMLClientSetupEvent) {
        HiiroSakuraClient.init()
    }
}
