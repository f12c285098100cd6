// Replacement for brigadier's node builders (see CommandDispatcher.kt).
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.tree.ArgumentCommandNode
import com.mojang.brigadier.tree.CommandNode
import com.mojang.brigadier.tree.LiteralCommandNode

abstract class ArgumentBuilder<S> {
    private val arguments = mutableListOf<ArgumentBuilder<S>>()
    var command: Command<S>? = null
        private set

    /**
     * The child builder is kept here and built only in build(); real brigadier builds the child
     * node at once, inside then().
     */
    fun then(argument: ArgumentBuilder<S>) = apply { arguments += argument }

    fun executes(command: Command<S>) = apply { this.command = command }

    protected abstract fun node(): CommandNode<S>

    fun build(): CommandNode<S> = node().also { n -> arguments.forEach { n.addChild(it.build()) } }
}

class LiteralArgumentBuilder<S>(val literal: String) : ArgumentBuilder<S>() {
    override fun node() = LiteralCommandNode(literal, command)

    companion object {
        @JvmStatic fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name)
    }
}

class RequiredArgumentBuilder<S, T>(val name: String, val type: ArgumentType<T>) : ArgumentBuilder<S>() {
    override fun node() = ArgumentCommandNode(name, type, command)

    companion object {
        @JvmStatic fun <S, T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<S, T>(name, type)
    }
}
