package moe.nortemex.hiirosakura.functional.event

import moe.nortemex.ibukigourd.text.Translatable
import net.minecraft.network.chat.Component

/**
 * The events a subscriber can be of, by id; their names and comments are under
 * "hiirosakura.event.type.<id>".
 */
object EventTypes {

	/** Each event by its id, in the order the page offers them. */
	val events: Map<String, HSEvent<*>> = linkedMapOf(
		"break_block" to HSEvents.breakBlock,
		"command_send" to HSEvents.commandSend,
		"message_send" to HSEvents.messageSend,
		"message_receive" to HSEvents.messageReceive,
		"player_attack" to HSEvents.playerAttack,
		"player_pick" to HSEvents.playerPick,
		"player_use" to HSEvents.playerUse,
		"sound_play" to HSEvents.soundPlay,
		"game_join" to HSEvents.gameJoin,
		"game_exit" to HSEvents.gameExit,
		"disconnect" to HSEvents.disconnect,
	)

	/**
	 * The ids in the order of [events], so a position in this list matches the order the page
	 * offers the events.
	 */
	val ids: List<String> = events.keys.toList()

	/**
	 * The key is built from whatever id is given; it is not checked against [events].
	 */
	fun id2Text(id: String): Component = Translatable("hiirosakura.event.type.$id")

	fun id2TextComment(id: String): Component = Translatable("hiirosakura.event.type.$id.comment")

}
