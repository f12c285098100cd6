// Stand-in for Minecraft's DamageResistant item component (the host, not rebuilt).
package net.minecraft.world.item.component

class DamageResistant
