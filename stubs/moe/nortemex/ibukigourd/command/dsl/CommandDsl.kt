// Stand-in for IbukiGourd's command builder DSL over brigadier.
package moe.nortemex.ibukigourd.command.dsl

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.SharedSuggestionProvider

class CommandScope(val builder: ArgumentBuilder<SharedSuggestionProvider>) {
    fun literal(name: String, block: CommandScope.() -> Unit) {
        builder.then(LiteralArgumentBuilder<SharedSuggestionProvider>(name).also { CommandScope(it).block() })
    }

    fun <T> argument(name: String, type: ArgumentType<T>, block: CommandScope.() -> Unit) {
        builder.then(RequiredArgumentBuilder<SharedSuggestionProvider, T>(name, type).also { CommandScope(it).block() })
    }

    /** Runs [block] when the command ends here; it counts as one success. */
    fun execute(block: CommandContext<SharedSuggestionProvider>.() -> Unit) {
        builder.executes { it.block(); 1 }
    }
}

@Suppress("UNCHECKED_CAST")
fun CommandDispatcher<out SharedSuggestionProvider>.registerCommand(
    name: String,
    block: CommandScope.() -> Unit,
): CommandDispatcher<out SharedSuggestionProvider> = apply {
    (this as CommandDispatcher<SharedSuggestionProvider>)
        .register(LiteralArgumentBuilder<SharedSuggestionProvider>(name).also { CommandScope(it).block() })
}
