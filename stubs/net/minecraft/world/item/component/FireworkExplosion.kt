// Stand-in for Minecraft's FireworkExplosion item component (the host, not rebuilt).
package net.minecraft.world.item.component

class FireworkExplosion
