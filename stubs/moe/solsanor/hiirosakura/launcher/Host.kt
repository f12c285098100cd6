// The stand-in game's start: does the host's part (what Minecraft and NeoForge do) so the mod
// starts as it would in the game: the mod bus and container, both @Mod classes, the
// @EventBusSubscriber objects, the setup events, client start, the client commands and the
// client reload listeners; then the mod list, the chat/command line and the game tick.
package moe.solsanor.hiirosakura.launcher

import androidx.compose.runtime.mutableStateListOf
import com.mojang.brigadier.CommandDispatcher
import java.util.concurrent.Executor
import moe.nortemex.ibukigourd.command.ClientCommandSource
import moe.nortemex.ibukigourd.event.events.client.ClientCommandRegistrationEvent
import moe.nortemex.ibukigourd.event.events.client.ClientLifecycleEvent
import moe.nortemex.ibukigourd.event.events.client.ClientTickEvent
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.util.mc
import moe.solsanor.hiirosakura.NeoforgeHiirosakura
import moe.solsanor.hiirosakura.NeoforgeHiirosakuraClient
import moe.solsanor.hiirosakura.neoforgeevent.ReloadListenerRegistry
import net.minecraft.client.gui.screens.Screen
import net.minecraft.commands.CommandBuildContext
import net.minecraft.commands.SharedSuggestionProvider
import net.minecraft.network.chat.Component
import net.minecraft.server.packs.resources.ResourceManager
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.ModContainer
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent
import net.neoforged.neoforge.client.gui.IConfigScreenFactory

/** NeoForge's mod list, reduced to this one mod and its Config button. */
class ModListScreen : Screen(Component.literal("Mods")) {
    fun openConfig() {
        Host.container.getCustomExtension(IConfigScreenFactory::class.java)?.let { mc.setScreen(it.createScreen(Host.container, this)) }
    }
}

object Host {
    val bus = IEventBus()
    val container = ModContainer("hiirosakura")
    val commands = CommandDispatcher<SharedSuggestionProvider>()
    val reloadListeners = AddClientReloadListenersEvent()

    /** What the chat shows: sent messages, and command errors. */
    val chat = mutableStateListOf<String>()

    private val direct = Executor(Runnable::run)

    /** Starts the mod once; later calls do nothing. */
    val start: Unit by lazy {
        NeoforgeHiirosakura(bus, container)
        NeoforgeHiirosakuraClient(bus, container)
        bus.register(ReloadListenerRegistry)
        bus.post(FMLCommonSetupEvent())
        bus.post(FMLClientSetupEvent())
        ClientLifecycleEvent.Starting.invoke()
        ClientCommandRegistrationEvent.invoke(commands, CommandBuildContext())
        bus.post(reloadListeners)
        val resources = ResourceManager()
        reloadListeners.listeners.values.forEach { it.reload(resources, direct, direct).join() }
    }

    /** A line typed into the chat: "/…" runs a client command, anything else is a chat message. */
    fun sendChat(line: String) {
        if (line.startsWith("/")) {
            runCatching { commands.execute(line.removePrefix("/"), ClientCommandSource(mc)) }
                .onFailure { chat += it.message ?: it.toString() }
        } else chat += "<Player> $line"
    }

    /** One game tick: the client thread's queued tasks, the tick's start and end events, and old toasts leave. */
    fun tick() {
        mc.runAllTasks()
        ClientTickEvent.Start.invoke()
        ClientTickEvent.End.invoke()
        ToastHandler.toasts.removeAll { System.currentTimeMillis() - it.createdAt > 5000 }
    }

    fun stop() = ClientLifecycleEvent.Stopping.invoke()
}
