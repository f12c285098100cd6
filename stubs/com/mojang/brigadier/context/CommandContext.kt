// Replacement for brigadier's command context (see CommandDispatcher.kt).
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, val input: String, private val arguments: Map<String, Any?>) {
    /**
     * A wrong type throws ClassCastException here; real brigadier throws IllegalArgumentException.
     */
    fun <V> getArgument(name: String, type: Class<V>): V =
        type.cast(arguments[name] ?: throw IllegalArgumentException("No such argument '$name' exists on this command"))
}
