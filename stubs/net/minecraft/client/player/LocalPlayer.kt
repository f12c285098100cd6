// Stand-in for Minecraft's client player (the host, not rebuilt): its inventory, what it holds
// in the main hand, and its game mode.
package net.minecraft.client.player

import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.InventoryMenu
import net.minecraft.world.item.ItemStack

class LocalPlayer {
    /** Whether the player is in creative mode (a setting of the stand-in). */
    var isCreative = false
    val inventory = Inventory()
    val inventoryMenu = InventoryMenu(0)

    val mainHandItem: ItemStack get() = inventory.nonEquipmentItems[inventory.selectedSlot]
}
