// Stand-in for Minecraft's Fireworks item component (the host, not rebuilt).
package net.minecraft.world.item.component

class Fireworks
