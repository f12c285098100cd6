// Stand-in for IbukiGourd's client command helpers: the client's command source and a small
// builder DSL over brigadier.
package moe.nortemex.ibukigourd.command

import net.minecraft.client.Minecraft
import net.minecraft.commands.SharedSuggestionProvider

class ClientCommandSource(val client: Minecraft) : SharedSuggestionProvider

fun SharedSuggestionProvider.getClientSource() = this as ClientCommandSource
