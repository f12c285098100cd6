// Stand-in for Minecraft's chat formatting codes (the host, not rebuilt): the colours the rarities
// use, with the game's RGB values.
package net.minecraft

enum class ChatFormatting(val color: Int?) {
    WHITE(0xFFFFFF),
    YELLOW(0xFFFF55),
    AQUA(0x55FFFF),
    LIGHT_PURPLE(0xFF55FF),
}
