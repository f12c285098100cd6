// Stand-in for Minecraft's ItemLike (the host, not rebuilt): anything that stands for an item.
package net.minecraft.world.level

import net.minecraft.world.item.Item

interface ItemLike {
    fun asItem(): Item
}
