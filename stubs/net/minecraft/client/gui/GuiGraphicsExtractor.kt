// Stand-in for Minecraft's GUI draw extractor (the host, not rebuilt): what one frame draws on the
// GUI, in GUI units. Here it keeps the strings drawn and the tooltip set for the next frame; the
// launcher's window draws them over the Compose UI.
package net.minecraft.client.gui

import net.minecraft.network.chat.Component
import net.minecraft.util.FormattedCharSequence

class GuiGraphicsExtractor {
    class DrawnString(val text: Component, val x: Int, val y: Int, val color: Int)

    class Tooltip(val lines: List<Component>, val x: Int, val y: Int)

    val strings = mutableListOf<DrawnString>()
    var tooltip: Tooltip? = null
        private set

    fun drawString(font: Font, text: Component, x: Int, y: Int, color: Int) {
        strings += DrawnString(text, x, y, color)
    }

    fun setTooltipForNextFrame(font: Font, text: Component, x: Int, y: Int) {
        tooltip = Tooltip(listOf(text), x, y)
    }

    fun setTooltipForNextFrame(font: Font, lines: List<FormattedCharSequence>, x: Int, y: Int) {
        tooltip = Tooltip(lines.map { it.component }, x, y)
    }
}
