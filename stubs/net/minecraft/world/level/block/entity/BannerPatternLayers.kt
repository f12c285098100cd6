// Stand-in for Minecraft's banner pattern layers component (the host, not rebuilt).
package net.minecraft.world.level.block.entity

class BannerPatternLayers
