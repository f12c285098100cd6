// Stand-in for Minecraft's client game mode (the host, not rebuilt): breaking a block, and
// container input on the player's own inventory, whose main slots 9-35 have the same ids in its menu.
package net.minecraft.client.multiplayer

import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.inventory.ContainerInput

class MultiPlayerGameMode {
    /** The block at [pos] turns to air. */
    fun destroyBlock(pos: BlockPos): Boolean =
        Minecraft.getInstance().level?.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState()) ?: false

    /** SWAP exchanges the stack in [slot] with hotbar slot [button]. */
    fun handleContainerInput(containerId: Int, slot: Int, button: Int, input: ContainerInput, player: LocalPlayer) {
        if (containerId != player.inventoryMenu.containerId || input != ContainerInput.SWAP) return
        val items = player.inventory.nonEquipmentItems
        items[slot] = items[button].also { items[button] = items[slot] }
    }
}
