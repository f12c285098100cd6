// Stand-in for Minecraft's repairable component (the host, not rebuilt).
package net.minecraft.world.item.enchantment

class Repairable
