// Stand-in for Minecraft's dropped item entity (the host, not rebuilt).
package net.minecraft.world.entity.item

import net.minecraft.world.entity.Entity

class ItemEntity : Entity()
