// Stand-in for Nebula's colours (the author's library, not served): a packed ARGB colour and the
// common ones.
package moe.nortemex.nebula.common.color

data class Color(val argb: UInt) {
    fun toComposeColor() = androidx.compose.ui.graphics.Color(argb.toInt())
}

object Colors {
    val WHITE = Color(0xFFFFFFFFu)
    val BLACK = Color(0xFF000000u)
}
