// Stand-in for Minecraft's item rarity (the host, not rebuilt), each with the colour the game
// writes its item names in.
package net.minecraft.world.item

import net.minecraft.ChatFormatting

enum class Rarity(private val color: ChatFormatting) {
    COMMON(ChatFormatting.WHITE),
    UNCOMMON(ChatFormatting.YELLOW),
    RARE(ChatFormatting.AQUA),
    EPIC(ChatFormatting.LIGHT_PURPLE);

    fun color() = color
}
