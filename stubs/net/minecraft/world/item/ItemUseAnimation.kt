// Stand-in for Minecraft's item use animations (the host, not rebuilt).
package net.minecraft.world.item

enum class ItemUseAnimation {
    NONE, EAT, DRINK, BLOCK, BOW, TRIDENT, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH, BUNDLE, SPEAR
}
