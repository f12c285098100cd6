// Stand-in for Nebula's text dialect interface (JSON and the like).
package moe.nortemex.nebula.serialization.ast

import moe.nortemex.nebula.serialization.base.SerializeElement

interface SyntaxDialect {
    fun encode(element: SerializeElement): String
    fun decode(text: String): Result<SerializeElement>
}
