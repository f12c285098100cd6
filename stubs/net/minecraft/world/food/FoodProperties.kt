// Stand-in for Minecraft's food component (the host, not rebuilt).
package net.minecraft.world.food

class FoodProperties
