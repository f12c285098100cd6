/*
 * Bridges NeoForge client events to the mod's script events and gameplay features. Each handler
 * builds a context from the game event and fires it, then reads the same context back for a cancel
 * or for rewritten text. Cancellable handlers go through fire, which copies a cancel onto the game
 * event. The sound handler silences a sound by clearing it instead. Join, exit and disconnect are
 * only reported to scripts and cannot be cancelled.
 */
package moe.solsanor.hiirosakura.neoforgeevent

import moe.nortemex.hiirosakura.functional.chataddons.ChatFilterHandler
import moe.nortemex.hiirosakura.functional.chataddons.ChatInjectHandler
import moe.nortemex.hiirosakura.functional.event.HSEvent
import moe.nortemex.hiirosakura.functional.event.HSEvents
import moe.nortemex.hiirosakura.functional.event.events.BreakBlockContext
import moe.nortemex.hiirosakura.functional.event.events.CommandSendContext
import moe.nortemex.hiirosakura.functional.event.events.DisconnectContext
import moe.nortemex.hiirosakura.functional.event.events.GameExitContext
import moe.nortemex.hiirosakura.functional.event.events.GameJoinContext
import moe.nortemex.hiirosakura.functional.event.events.MessageReceiveContext
import moe.nortemex.hiirosakura.functional.event.events.MessageSendContext
import moe.nortemex.hiirosakura.functional.event.events.PlayerAttackContext
import moe.nortemex.hiirosakura.functional.event.events.PlayerPickContext
import moe.nortemex.hiirosakura.functional.event.events.PlayerUseContext
import moe.nortemex.hiirosakura.functional.event.events.SoundPlayContext
import moe.nortemex.hiirosakura.functional.gameplay.AutoReplant
import moe.nortemex.hiirosakura.functional.gameplay.ItemDropIntercept
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoors
import moe.nortemex.hiirosakura.functional.script.deobfuscation.HSBlockState
import moe.nortemex.ibukigourd.event.CancellableContext
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.client.gui.screens.DisconnectedScreen
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.ICancellableEvent
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.ClientChatEvent
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent
import net.neoforged.neoforge.client.event.InputEvent
import net.neoforged.neoforge.client.event.ScreenEvent
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent
import net.neoforged.neoforge.event.entity.item.ItemTossEvent
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent

/**
 * Hands the game's client events on to [HSEvents]; a context cancelled there cancels the game's
 * event, and what a script changed in it (a command's or message's text) is what the game goes on with.
 * The config groups act here too: auto replant after a break, chain doors on a use, the drop
 * intercept on a toss, the chat filter on a received message and the chat inject on a sent one.
 */
@EventBusSubscriber(modid = "hiirosakura", value = [Dist.CLIENT])
object ClientGameEvents {

	/**
	 * Returns the context it was given, so a caller can read fields a script rewrote. A cancelled
	 * context sets the game event cancelled. An uncancelled one leaves the game event's flag as it
	 * was.
	 */
	private fun <C : CancellableContext> fire(event: HSEvent<C>, context: C, gameEvent: ICancellableEvent): C {
		event(context)
		if (context.isCancelled) gameEvent.isCanceled = true
		return context
	}

	@SubscribeEvent
	fun onLeftClickBlock(event: PlayerInteractEvent.LeftClickBlock) {
		// With no level loaded there is no block state to report, so nothing fires. A click with
		// no face passes an empty direction string.
		val state = mc.level?.getBlockState(event.pos) ?: return
		fire(HSEvents.breakBlock, BreakBlockContext(HSBlockState(state), event.face?.name ?: ""), event)
		// The flag is read after fire, so a script that cancels the break also stops the replant.
		if (!event.isCanceled) AutoReplant.onBreak(event.pos)
	}

	@SubscribeEvent
	fun onRightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
		// Chain doors run on every right click on a block. No script event is fired and there is
		// no cancel check.
		ChainDoors.onUse(event.pos)
	}

	@SubscribeEvent
	fun onItemToss(event: ItemTossEvent) {
		// A toss the intercept refuses is cancelled without passing through any script event.
		if (!ItemDropIntercept.canDrop(event.entity.item)) event.isCanceled = true
	}

	@SubscribeEvent
	fun onClientChat(event: ClientChatEvent) {
		// A leading slash marks a command. For "/hs:camera" the script sees "hs:camera", and
		// whatever command it leaves is prefixed with "/" again. A plain message goes to the
		// scripts first and then to the chat inject, so the inject rewrites a script's edit. For
		// example, "hi" becomes "hi!" after a script's edit and only then reaches the inject.
		if (event.message.startsWith("/"))
			event.message = "/" + fire(HSEvents.commandSend, CommandSendContext(event.message.removePrefix("/")), event).command
		else
			event.message = ChatInjectHandler.inject(fire(HSEvents.messageSend, MessageSendContext(event.message), event).message)
	}

	@SubscribeEvent
	fun onChatReceived(event: ClientChatReceivedEvent) {
		// Scripts see each received message before the filter runs, including ones the filter then
		// hides. A script cancel and a filter match each cancel the message on their own.
		fire(HSEvents.messageReceive, MessageReceiveContext(event.message.string, event.sender.toString()), event)
		if (ChatFilterHandler.hides(event.message.string)) event.isCanceled = true
	}

	@SubscribeEvent
	fun onInteractionKey(event: InputEvent.InteractionKeyMappingTriggered) {
		// Only the first matching kind fires, checked in the order attack, use, pick. An
		// interaction that is none of them fires nothing.
		when {
			event.isAttack -> fire(HSEvents.playerAttack, PlayerAttackContext(), event)
			event.isUseItem -> fire(HSEvents.playerUse, PlayerUseContext(), event)
			event.isPickBlock -> fire(HSEvents.playerPick, PlayerPickContext(), event)
		}
	}

	@SubscribeEvent
	fun onPlaySound(event: PlaySoundEvent) {
		// A null sound, or one without an identifier, returns before any script runs.
		val context = SoundPlayContext(event.sound?.identifier?.toString() ?: return)
		HSEvents.soundPlay(context)
		// This event is silenced by clearing its sound rather than through a cancel flag, so fire
		// is not used here.
		if (context.isCancelled) event.sound = null
	}

	@SubscribeEvent
	fun onLoggingIn(event: ClientPlayerNetworkEvent.LoggingIn) {
		// With no current server entry, both name and address are passed as empty strings; the
		// same holds for exit and disconnect.
		HSEvents.gameJoin(GameJoinContext(mc.currentServer?.name ?: "", mc.currentServer?.ip ?: ""))
	}

	@SubscribeEvent
	fun onLoggingOut(event: ClientPlayerNetworkEvent.LoggingOut) {
		HSEvents.gameExit(GameExitContext(mc.currentServer?.name ?: "", mc.currentServer?.ip ?: ""))
	}

	@SubscribeEvent
	fun onScreenOpening(event: ScreenEvent.Opening) {
		// Only a disconnected screen reports a disconnect, carrying its title and reason as text;
		// any other screen opening is ignored.
		val screen = event.screen as? DisconnectedScreen ?: return
		HSEvents.disconnect(DisconnectContext(mc.currentServer?.name ?: "", mc.currentServer?.ip ?: "", screen.title.string, screen.reason.string))
	}

}
