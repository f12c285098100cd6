// Stand-in for Minecraft's Weapon item component (the host, not rebuilt).
package net.minecraft.world.item.component

class Weapon
