// Stand-in for Minecraft's equippable component (the host, not rebuilt).
package net.minecraft.world.item.equipment

class Equippable
