/*
 * Runs client startup: each component in the list is initialized in order, and some work is
 * deferred to the client Starting event. The config is then registered with the config handler.
 */
package moe.nortemex.hiirosakura

import moe.nortemex.hiirosakura.command.HiirosakuraCommand
import moe.nortemex.hiirosakura.common.HiiroSakuraDataManager
import moe.nortemex.hiirosakura.config.HSConfig
import moe.nortemex.hiirosakura.functional.customradialmenu.CustomRadialMenuManager
import moe.nortemex.hiirosakura.functional.event.HSEventManager
import moe.nortemex.hiirosakura.functional.task.TaskManager
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentWrappers
import moe.nortemex.hiirosakura.input.InputSimulator
import moe.nortemex.hiirosakura.ui.HiiroSakuraScreenContent
import moe.nortemex.hiirosakura.ui.configwrapper.HSConfigWrapper
import moe.nortemex.hiirosakura.util.DataComponentPreBinder
import moe.nortemex.ibukigourd.config.ClientModConfigHandler
import moe.nortemex.ibukigourd.event.events.client.ClientLifecycleEvent
import moe.nortemex.ibukigourd.ui.ComposeSceneWarmup
import moe.nortemex.nebula.common.api.Initializable

object HiiroSakuraClient {

    /**
     * init runs in this list order, so an entry is initialized before every entry after it.
     */
    private val inits: List<Initializable> = listOf(
        HiirosakuraCommand,
        HiiroSakuraDataManager,
        InputSimulator,
        TaskManager,
        HSEventManager,
        CustomRadialMenuManager,
        HSConfigWrapper,
        DataComponentWrappers,
    )

    /**
     * Meant to run once; a second call repeats every init and adds another Starting listener.
     */
    fun init() {
        inits.forEach { it.init() }
        // Warm up the config screen's compose scene once the client starts
        ClientLifecycleEvent.Starting.register {
            ComposeSceneWarmup.warmUp {
                HiiroSakuraScreenContent()
            }
            // Runs inside the same Starting callback, only after the warm-up call has returned.
            DataComponentPreBinder.bind()
        }
        // This runs during init itself, not when the client starts, since it sits outside the
        // callback.
        ClientModConfigHandler.register(HSConfig)
    }
}
