// Stand-in for Minecraft's Tool item component (the host, not rebuilt).
package net.minecraft.world.item.component

class Tool
