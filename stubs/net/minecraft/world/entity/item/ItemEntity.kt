// Stand-in for Minecraft's dropped item entity (the host, not rebuilt): the stack it carries.
package net.minecraft.world.entity.item

import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack

class ItemEntity(val item: ItemStack = ItemStack.EMPTY) : Entity()
