// Replacement for brigadier's argument types (see CommandDispatcher.kt).
package com.mojang.brigadier.arguments

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.context.CommandContext

fun interface ArgumentType<T> {
    fun parse(reader: StringReader): T
}

class StringArgumentType private constructor(private val read: (StringReader) -> String) : ArgumentType<String> {
    override fun parse(reader: StringReader) = read(reader)

    companion object {
        /** One word. */
        @JvmStatic fun word() = StringArgumentType(StringReader::readUnquotedString)

        /** One word, or a quoted string. */
        @JvmStatic fun string() = StringArgumentType(StringReader::readString)

        /** All the rest of the input. */
        @JvmStatic fun greedyString() = StringArgumentType { r -> r.remaining.also { r.cursor = r.string.length } }

        @JvmStatic fun getString(context: CommandContext<*>, name: String): String = context.getArgument(name, String::class.java)
    }
}
