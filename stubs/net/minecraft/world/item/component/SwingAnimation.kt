// Stand-in for Minecraft's SwingAnimation item component (the host, not rebuilt).
package net.minecraft.world.item.component

class SwingAnimation
