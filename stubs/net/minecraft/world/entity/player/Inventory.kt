// Stand-in for Minecraft's player inventory (the host, not rebuilt): 36 slots, 0-8 the hotbar.
package net.minecraft.world.entity.player

import net.minecraft.world.item.ItemStack

class Inventory {
    val nonEquipmentItems: MutableList<ItemStack> = MutableList(36) { ItemStack.EMPTY }
    var selectedSlot = 0
}
