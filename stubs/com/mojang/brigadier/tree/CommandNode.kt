// Replacement for brigadier's command tree (see CommandDispatcher.kt).
package com.mojang.brigadier.tree

import com.mojang.brigadier.Command
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType

abstract class CommandNode<S>(val command: Command<S>?) {
    val children = mutableListOf<CommandNode<S>>()

    /**
     * The node is appended even when a child of the same name exists; real brigadier merges it
     * into that child.
     */
    fun addChild(node: CommandNode<S>) {
        children += node
    }

    /** Consumes this node's part of the input, or throws when it does not fit here. */
    abstract fun parse(reader: StringReader, arguments: MutableMap<String, Any?>)
}

class RootCommandNode<S> : CommandNode<S>(null) {
    override fun parse(reader: StringReader, arguments: MutableMap<String, Any?>) = Unit
}

class LiteralCommandNode<S>(val literal: String, command: Command<S>?) : CommandNode<S>(command) {
    override fun parse(reader: StringReader, arguments: MutableMap<String, Any?>) {
        val word = reader.readUnquotedString()
        require(word == literal)
    }
}

class ArgumentCommandNode<S, T>(val name: String, val type: ArgumentType<T>, command: Command<S>?) : CommandNode<S>(command) {
    override fun parse(reader: StringReader, arguments: MutableMap<String, Any?>) {
        arguments[name] = type.parse(reader)
    }
}
