// Stand-in for Minecraft's client object (the host, not rebuilt): the loaded level, what the
// crosshair targets, the server joined, the open screen, the client thread's task queue, and the
// window, mouse and font the GUI is drawn with, the clipboard, and the resources (the class path's
// assets).
package net.minecraft.client

import androidx.compose.runtime.mutableStateOf
import com.mojang.blaze3d.platform.Window
import java.util.concurrent.ConcurrentLinkedQueue
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.multiplayer.MultiPlayerGameMode
import net.minecraft.client.multiplayer.ServerData
import net.minecraft.client.player.LocalPlayer
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.world.phys.HitResult

class Minecraft private constructor() {
    @JvmField var level: ClientLevel? = null
    @JvmField var hitResult: HitResult? = null
    @JvmField var player: LocalPlayer? = null
    @JvmField var gameMode: MultiPlayerGameMode? = null
    @JvmField var currentServer: ServerData? = null
    @JvmField val options = Options()
    @JvmField val window = Window()
    @JvmField val mouseHandler = MouseHandler()
    @JvmField val font = Font()
    @JvmField val keyboardHandler = KeyboardHandler()
    val resourceManager = ResourceManager()

    /** The open screen; the launcher's window shows it. */
    private val screenState = mutableStateOf<Screen?>(null)
    val screen: Screen? get() = screenState.value

    fun setScreen(screen: Screen?) {
        // Only stores it; the game's setScreen also calls removed() on the old screen and init on
        // the new one.
        screenState.value = screen
    }

    /** The client thread; tasks from other threads wait in the queue until it runs them. */
    var thread: Thread = Thread.currentThread()
    private val tasks = ConcurrentLinkedQueue<Runnable>()

    fun executeIfPossible(task: Runnable) {
        if (Thread.currentThread() == thread) task.run() else tasks.add(task)
    }

    fun runAllTasks() {
        while (true) (tasks.poll() ?: return).run()
    }

    companion object {
        private val INSTANCE by lazy { Minecraft() }

        @JvmStatic
        fun getInstance(): Minecraft = INSTANCE
    }
}
