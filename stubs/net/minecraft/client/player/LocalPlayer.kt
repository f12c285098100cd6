// Stand-in for Minecraft's client player (the host, not rebuilt): what it holds in the main hand.
package net.minecraft.client.player

import net.minecraft.world.item.ItemStack

class LocalPlayer {
    var mainHandItem: ItemStack = ItemStack.EMPTY
}
