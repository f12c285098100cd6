// Stand-in for Minecraft's item rarity (the host, not rebuilt).
package net.minecraft.world.item

enum class Rarity { COMMON, UNCOMMON, RARE, EPIC }
