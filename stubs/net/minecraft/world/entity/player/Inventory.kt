// Stand-in for Minecraft's player inventory (the host, not rebuilt): 36 slots, 0-8 the hotbar.
package net.minecraft.world.entity.player

import net.minecraft.world.item.ItemStack

class Inventory {
    val nonEquipmentItems: MutableList<ItemStack> = MutableList(36) { ItemStack.EMPTY }
    var selectedSlot = 0

    fun getItem(slot: Int): ItemStack = nonEquipmentItems[slot]

    /**
     * Puts [stack] where it fits: onto stacks of the same item and components up to their stack
     * size, then into the first empty slot. What fits is taken from [stack]; false if none did.
     */
    fun add(stack: ItemStack): Boolean {
        val count = stack.count
        nonEquipmentItems.forEach { slot ->
            if (stack.count > 0 && !slot.isEmpty && ItemStack.isSameItemSameComponents(slot, stack)) {
                val moved = minOf(stack.count, slot.maxStackSize - slot.count).coerceAtLeast(0)
                slot.count += moved
                stack.count -= moved
            }
        }
        while (stack.count > 0) {
            val free = nonEquipmentItems.indexOfFirst { it.isEmpty }
            if (free < 0) break
            val moved = minOf(stack.count, stack.maxStackSize)
            nonEquipmentItems[free] = stack.copy().also { it.count = moved }
            stack.count -= moved
        }
        return stack.count < count
    }
}
