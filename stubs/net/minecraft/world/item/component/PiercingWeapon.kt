// Stand-in for Minecraft's PiercingWeapon item component (the host, not rebuilt).
package net.minecraft.world.item.component

class PiercingWeapon
