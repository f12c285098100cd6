// Stand-in for Minecraft's damage type (the host, not rebuilt).
package net.minecraft.world.damagesource

class DamageType
