// Stand-in for IbukiGourd's GUI drawing helpers: a text drawn in an area of the GUI, aligned in it.
// The stand-in font does not wrap, so the text is one line.
package moe.nortemex.ibukigourd.render.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.network.chat.Component

fun GuiGraphicsExtractor.pushTextLines(
    text: Component,
    area: IntRect,
    horizontal: Alignment.Horizontal,
    vertical: Arrangement.Vertical,
    color: Int,
) {
    val font = mc.font
    val y = IntArray(1)
    with(vertical) { Density(1f).arrange(area.height, intArrayOf(font.lineHeight), y) }
    val x = horizontal.align(font.width(text), area.width, LayoutDirection.Ltr)
    drawString(font, text, area.left + x, area.top + y[0], color)
}
