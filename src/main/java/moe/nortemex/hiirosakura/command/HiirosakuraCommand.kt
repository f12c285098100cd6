/*
 * Hooks client command registration so that, each time that event fires, the script command and
 * the camera switch command are built.
 */
package moe.nortemex.hiirosakura.command

import moe.nortemex.hiirosakura.functional.gameplay.CameraSwitcher
import moe.nortemex.hiirosakura.functional.script.ScriptCommand
import moe.nortemex.ibukigourd.event.events.client.ClientCommandRegistrationEvent
import moe.nortemex.nebula.common.api.Initializable

object HiirosakuraCommand : Initializable {

	override fun init() {
		// dispatcher and build context arrive as context receivers
		ClientCommandRegistrationEvent.register {
			// Both are built inside the handler, so they see its dispatcher and build context; the
			// returned objects are not kept.
			ScriptCommand()
			CameraSwitcher.CameraSwitchCommand()
		}
	}

}
