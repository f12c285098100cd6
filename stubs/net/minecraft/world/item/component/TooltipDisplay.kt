// Stand-in for Minecraft's TooltipDisplay item component (the host, not rebuilt).
package net.minecraft.world.item.component

class TooltipDisplay
