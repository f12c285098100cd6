// Replacement for Mojang's brigadier (not served): a command tree of literals and typed
// arguments; execute() parses the input along the tree and runs the command it ends on.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.tree.CommandNode
import com.mojang.brigadier.tree.RootCommandNode

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class CommandDispatcher<S> {
    val root = RootCommandNode<S>()

    fun register(command: LiteralArgumentBuilder<S>): CommandNode<S> =
        command.build().also(root::addChild)

    fun execute(input: String, source: S): Int {
        val reader = StringReader(input)
        val arguments = HashMap<String, Any?>()
        var node: CommandNode<S> = root
        while (reader.canRead()) {
            if (node !== root) {
                if (reader.peek() != ' ') throw CommandSyntaxException("Expected whitespace to end one argument", reader)
                reader.skip()
            }
            val start = reader.cursor
            // The first child, in the order added, whose parse succeeds wins here; real brigadier
            // tries a matching literal child before any argument child.
            node = node.children.firstNotNullOfOrNull { child ->
                reader.cursor = start
                runCatching { child.parse(reader, arguments) }.getOrNull()?.let { child }
            } ?: run {
                reader.cursor = start
                throw CommandSyntaxException("Unknown or incomplete command", reader)
            }
        }
        val command = node.command ?: throw CommandSyntaxException("Unknown or incomplete command", reader)
        return command.run(CommandContext(source, input, arguments))
    }
}
