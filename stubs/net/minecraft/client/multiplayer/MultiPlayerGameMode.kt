// Stand-in for Minecraft's client game mode (the host, not rebuilt): container input on the
// player's own inventory, whose main slots 9-35 have the same ids in its menu.
package net.minecraft.client.multiplayer

import net.minecraft.client.player.LocalPlayer
import net.minecraft.world.inventory.ContainerInput

class MultiPlayerGameMode {
    /** SWAP exchanges the stack in [slot] with hotbar slot [button]. */
    fun handleContainerInput(containerId: Int, slot: Int, button: Int, input: ContainerInput, player: LocalPlayer) {
        if (containerId != player.inventoryMenu.containerId || input != ContainerInput.SWAP) return
        val items = player.inventory.nonEquipmentItems
        items[slot] = items[button].also { items[button] = items[slot] }
    }
}
