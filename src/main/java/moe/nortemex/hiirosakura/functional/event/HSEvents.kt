package moe.nortemex.hiirosakura.functional.event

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
import moe.nortemex.ibukigourd.event.CancellableContext

/**
 * The game actions the mod's event subscribers hear of, each with its context. The cancellable ones
 * let a listener stop the action.
 */
object HSEvents {
	/**
	 * Contexts with a var field, such as MessageSendContext's message, let a listener change what
	 * later listeners and the caller see.
	 */
	val breakBlock = HSEvent<BreakBlockContext>()
	val commandSend = HSEvent<CommandSendContext>()
	val messageSend = HSEvent<MessageSendContext>()
	val messageReceive = HSEvent<MessageReceiveContext>()
	val playerAttack = HSEvent<PlayerAttackContext>()
	val playerPick = HSEvent<PlayerPickContext>()
	val playerUse = HSEvent<PlayerUseContext>()
	val soundPlay = HSEvent<SoundPlayContext>()
	val gameJoin = HSEvent<GameJoinContext>()
	val gameExit = HSEvent<GameExitContext>()
	val disconnect = HSEvent<DisconnectContext>()
}

/** One event: its listeners, run in the order they were registered. */
class HSEvent<C> {
	private val listeners = mutableListOf<(C) -> Unit>()

	/**
	 * No check for duplicates: registering the same listener twice runs it twice. Listeners are
	 * never removed.
	 */
	fun register(listener: (C) -> Unit) {
		listeners += listener
	}

	/** Runs each listener in order and stops calling the rest once a cancellable context is cancelled. */
	operator fun invoke(context: C) {
		// Runs over a copy, so a listener that registers another during the call does not break
		// the loop; the new one first runs on the next invoke.
		listeners.toList().forEach {
			// Checked before every listener, so a listener that cancels stops all later ones.
			if (context !is CancellableContext || !context.isCancelled) it.invoke(context)
		}
	}
}
