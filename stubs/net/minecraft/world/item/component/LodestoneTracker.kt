// Stand-in for Minecraft's LodestoneTracker item component (the host, not rebuilt).
package net.minecraft.world.item.component

class LodestoneTracker
