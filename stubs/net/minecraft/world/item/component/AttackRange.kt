// Stand-in for Minecraft's AttackRange item component (the host, not rebuilt).
package net.minecraft.world.item.component

class AttackRange
