// Stand-in for Nebula's colour (the author's library, not served): an ARGB colour.
package moe.nortemex.nebula.common.color

data class Color(val argb: UInt) {
    fun toComposeColor() = androidx.compose.ui.graphics.Color(argb.toInt())
}
