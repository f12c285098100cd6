// Stand-in for Minecraft's Consumable item component (the host, not rebuilt).
package net.minecraft.world.item.component

class Consumable
