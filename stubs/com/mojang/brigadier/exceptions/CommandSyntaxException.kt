// Replacement for brigadier's syntax error (see CommandDispatcher.kt).
package com.mojang.brigadier.exceptions

import com.mojang.brigadier.StringReader

/**
 * Brigadier shows at most ten characters before the cursor, then <--[HERE].
 */
class CommandSyntaxException(message: String, reader: StringReader? = null) :
    Exception(reader?.let { "$message at position ${it.cursor}: ${it.string}" } ?: message)
