// Stand-in for Minecraft's GUI font (the host, not rebuilt): its line height and the width of a
// text, in GUI units; here every character is 6 wide, as most of the game's are.
package net.minecraft.client.gui

import net.minecraft.network.chat.Component

class Font {
    val lineHeight = 9

    fun width(text: Component): Int = text.string.length * 6
}
