// Stand-in for Minecraft's KineticWeapon item component (the host, not rebuilt).
package net.minecraft.world.item.component

class KineticWeapon
