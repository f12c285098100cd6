package moe.nortemex.hiirosakura.functional.gameplay

import com.mojang.brigadier.CommandDispatcher
import moe.nortemex.ibukigourd.command.dsl.registerCommand
import moe.nortemex.ibukigourd.command.getClientSource
import net.minecraft.client.CameraType
import net.minecraft.commands.SharedSuggestionProvider

object CameraSwitcher {

	/**
	 * Registers the client command "hs:camera": alone it steps to the next perspective, as the
	 * perspective key does; followed by a perspective's name it switches to that one.
	 */
	context(dispatcher: CommandDispatcher<out SharedSuggestionProvider>)
	fun CameraSwitchCommand(): CommandDispatcher<out SharedSuggestionProvider> =
		dispatcher.registerCommand("hs:camera") {
			execute {
				source.getClientSource().client.options.let { it.cameraType = it.cameraType.cycle() }
			}
			// One literal per CameraType, named by its constant in lower case, e.g.
			// THIRD_PERSON_BACK gives "third_person_back"; a new constant gets its literal with no
			// change here.
			CameraType.entries.forEach { type ->
				literal(type.name.lowercase()) {
					execute { source.getClientSource().client.options.cameraType = type }
				}
			}
		}

}
