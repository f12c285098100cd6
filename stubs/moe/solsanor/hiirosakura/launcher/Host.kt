// The stand-in game's start: does the host's part (what Minecraft and NeoForge do) so the mod
// starts as it would in the game: the mod bus and container, both @Mod classes, the
// @EventBusSubscriber objects, the setup events, client start, the client commands and the
// client reload listeners; then the mod list, the chat/command line, the game tick, and the game
// actions the mod hears of, each posting the NeoForge event the game would.
package moe.solsanor.hiirosakura.launcher

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import com.mojang.brigadier.CommandDispatcher
import java.util.concurrent.Executor
import java.util.UUID
import moe.solsanor.hiirosakura.neoforgeevent.ClientGameEvents
import net.minecraft.client.gui.screens.DisconnectedScreen
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.multiplayer.MultiPlayerGameMode
import net.minecraft.client.multiplayer.ServerData
import net.minecraft.client.player.LocalPlayer
import net.minecraft.client.resources.sounds.SimpleSoundInstance
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.resources.Identifier
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.neoforged.neoforge.event.entity.item.ItemTossEvent
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.neoforged.neoforge.client.event.ClientChatEvent
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent
import net.neoforged.neoforge.client.event.InputEvent
import net.neoforged.neoforge.client.event.ScreenEvent
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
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

    /**
     * Both run a task at once on the calling thread, so each reload below finishes before `join`
     * returns; in the game the preparation runs on a background executor.
     */
    private val direct = Executor(Runnable::run)

    /** Starts the mod once; later calls do nothing. */
    val start: Unit by lazy {
        NeoforgeHiirosakura(bus, container)
        NeoforgeHiirosakuraClient(bus, container)
        bus.register(ReloadListenerRegistry)
        bus.register(ClientGameEvents)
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
        val event = bus.post(ClientChatEvent(line))
        if (event.isCanceled) return
        if (event.message.startsWith("/")) {
            runCatching { commands.execute(event.message.removePrefix("/"), ClientCommandSource(mc)) }
                .onFailure { chat += it.message ?: it.toString() }
        } else chat += "<Player> ${event.message}"
    }

    /** A chat message from another player arrives. */
    fun receiveChat(line: String) {
        if (!bus.post(ClientChatReceivedEvent(Component.literal(line), otherPlayer)).isCanceled) chat += "<Other> $line"
    }

    /** What the level holds to aim at: a stone block, wheat on farmland, and two doors side by side. */
    val targets = listOf(BlockPos(0, 64, 0), BlockPos(2, 64, 0), BlockPos(4, 64, 0))

    /** The block the crosshair targets in the joined server's level. */
    var target = targets[0]
        private set
    private val otherPlayer = UUID(0, 1)

    /** The crosshair turns to the top of the block at [pos]. */
    fun aim(pos: BlockPos) {
        target = pos
        mc.hitResult = BlockHitResult(Vec3(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5), Direction.UP, pos, false)
    }

    /**
     * Joins the stand-in server: a level with [targets] on dirt, the stone aimed at; the player, in
     * creative mode, holds a diamond and carries wheat seeds.
     */
    fun join() {
        mc.currentServer = ServerData("Stand-in server", "localhost")
        mc.level = ClientLevel().apply {
            targets.forEach { setBlockAndUpdate(it.relative(Direction.DOWN, 1), Blocks.DIRT.defaultBlockState()) }
            setBlockAndUpdate(targets[0], Blocks.STONE.defaultBlockState())
            setBlockAndUpdate(targets[1], Blocks.WHEAT.defaultBlockState())
            setBlockAndUpdate(targets[1].relative(Direction.DOWN, 1), Blocks.FARMLAND.defaultBlockState())
            setBlockAndUpdate(targets[2], Blocks.OAK_DOOR.defaultBlockState())
            setBlockAndUpdate(targets[2].relative(Direction.EAST, 1), Blocks.OAK_DOOR.defaultBlockState())
        }
        mc.player = LocalPlayer().apply {
            isCreative = true
            inventory.nonEquipmentItems[0] = ItemStack(Items.DIAMOND)
            inventory.nonEquipmentItems[10] = ItemStack(Items.WHEAT_SEEDS, 16)
        }
        mc.gameMode = MultiPlayerGameMode()
        aim(targets[0])
        bus.post(ClientPlayerNetworkEvent.LoggingIn())
    }

    fun leave() {
        if (mc.level == null) return
        bus.post(ClientPlayerNetworkEvent.LoggingOut())
        mc.level = null
        mc.player = null
        mc.gameMode = null
        mc.hitResult = null
        mc.currentServer = null
    }

    /** The connection is lost: the disconnected screen says why, and the level is left. */
    fun disconnect(reason: String) {
        val screen = DisconnectedScreen(null, Component.literal("Connection lost"), Component.literal(reason))
        bus.post(ScreenEvent.Opening(screen))
        leave()
        mc.setScreen(screen)
    }

    /** The player hits the targeted block and, unless that is cancelled, breaks it. */
    fun breakBlock() {
        val hit = mc.hitResult as? BlockHitResult ?: return
        if (!bus.post(PlayerInteractEvent.LeftClickBlock(hit.blockPos, hit.direction)).isCanceled) mc.gameMode?.destroyBlock(hit.blockPos)
    }

    /** The attack, use or pick key; unless cancelled, the chat notes the action. */
    fun interact(attack: Boolean = false, use: Boolean = false, pick: Boolean = false) {
        if (!bus.post(InputEvent.InteractionKeyMappingTriggered(attack, use, pick)).isCanceled)
            chat += "* " + if (attack) "attack" else if (use) "use" else "pick"
        else return
        // Used on the targeted block: unless that is cancelled, the game mode uses it.
        val hit = mc.hitResult as? BlockHitResult ?: return
        val player = mc.player ?: return
        if (use && !bus.post(PlayerInteractEvent.RightClickBlock(hit.blockPos, hit.direction)).isCanceled)
            mc.gameMode?.useItemOn(player, InteractionHand.MAIN_HAND, hit)
    }

    /** The player drops one of the held item; cancelled, it stays in the hand. */
    fun dropHeld() {
        val held = mc.player?.mainHandItem?.takeUnless { it.isEmpty } ?: return
        if (bus.post(ItemTossEvent(ItemEntity(ItemStack(held.item)))).isCanceled) return
        held.count--
        chat += "* dropped ${BuiltInRegistries.ITEM.getKey(held.item)}"
    }

    /** A sound is to play; unless silenced, the chat notes it. */
    fun playSound(id: String) {
        bus.post(PlaySoundEvent(SimpleSoundInstance(Identifier.parse(id)))).sound?.let { chat += "♪ ${it.identifier}" }
    }

    /** Ticks since the start; what shows the game's state reads it, so it is drawn anew each tick. */
    var gameTime by mutableLongStateOf(0L)
        private set

    /** One game tick: the client thread's queued tasks, the tick's start and end events, and old toasts leave. */
    fun tick() {
        gameTime++
        mc.runAllTasks()
        ClientTickEvent.Start.invoke()
        ClientTickEvent.End.invoke()
        ToastHandler.toasts.removeAll { System.currentTimeMillis() - it.createdAt > 5000 }
    }

    fun stop() = ClientLifecycleEvent.Stopping.invoke()
}
