// Replacement for brigadier's string reader (see CommandDispatcher.kt).
package com.mojang.brigadier

import com.mojang.brigadier.exceptions.CommandSyntaxException

class StringReader(val string: String) {
    var cursor = 0

    fun canRead() = cursor < string.length
    fun peek() = string[cursor]
    fun skip() {
        cursor++
    }

    val remaining: String get() = string.substring(cursor)

    fun readUnquotedString(): String {
        val start = cursor
        // Stops only at whitespace or a quote; real brigadier's unquoted string takes only
        // letters, digits and _ - . +.
        while (canRead() && !peek().isWhitespace() && peek() !in "\"'") skip()
        return string.substring(start, cursor)
    }

    fun readQuotedString(): String {
        val quote = peek()
        skip()
        val result = StringBuilder()
        var escaped = false
        while (canRead()) {
            val c = peek()
            skip()
            when {
                escaped -> { result.append(c); escaped = false }
                c == '\\' -> escaped = true
                c == quote -> return result.toString()
                else -> result.append(c)
            }
        }
        throw CommandSyntaxException("Unclosed quoted string", this)
    }

    fun readString(): String = if (canRead() && peek() in "\"'") readQuotedString() else readUnquotedString()
}
