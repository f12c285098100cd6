/*
 * NeoForge entry point for both sides; the constructor subscribes setup so the shared init runs at
 * common setup.
 */
package moe.solsanor.hiirosakura

import moe.nortemex.hiirosakura.HiiroSakura
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.ModContainer
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent

@Mod("hiirosakura")
class NeoforgeHiirosakura(eventBus: IEventBus, modContainer: ModContainer) {

    init {
        eventBus.addListener(this::setup)
    }

    private fun setup(event: FMLCommonSetupEvent) {
        HiiroSakura.init()
    }

}
