/*
 * Registers the client command hs:eval. It takes one string argument and runs it as a script
 * through ScriptExecutor on the client's event loop.
 */
package moe.nortemex.hiirosakura.functional.script

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.ibukigourd.command.dsl.registerCommand
import moe.nortemex.ibukigourd.command.getClientSource
import net.minecraft.commands.SharedSuggestionProvider

context(context: CommandDispatcher<out SharedSuggestionProvider>)
fun ScriptCommand(): CommandDispatcher<out SharedSuggestionProvider> {

	return context.registerCommand("hs:eval") {
		// StringArgumentType.string() accepts a single word or a quoted string, so a script with
		// spaces must be quoted.
		argument("script", StringArgumentType.string()) {
			execute {
				val script = StringArgumentType.getString(this, "script")
				source.getClientSource().client.executeIfPossible {
					ScriptExecutor(script).execute()
				}
			}
		}
	}
}
