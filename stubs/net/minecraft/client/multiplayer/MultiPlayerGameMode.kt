// Stand-in for Minecraft's client game mode (the host, not rebuilt): using and breaking a block, and
// container input on the player's own inventory, whose main slots 9-35 have the same ids in its menu;
// a creative player's inventory changes.
package net.minecraft.client.multiplayer

import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.DoorBlock
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.inventory.ContainerInput

class MultiPlayerGameMode {
    /**
     * Uses the block [hit] targets: a door opens or closes; else a block item in the main hand is
     * placed against the face hit, where there is air, and the stack shrinks.
     */
    fun useItemOn(player: LocalPlayer, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        val level = Minecraft.getInstance().level ?: return InteractionResult.PASS
        val state = level.getBlockState(hit.blockPos)
        if (state.block is DoorBlock) {
            level.setBlockAndUpdate(hit.blockPos, state.setValue(DoorBlock.OPEN, !state.getValue(DoorBlock.OPEN)))
            return InteractionResult.SUCCESS
        }
        val stack = player.mainHandItem
        val item = stack.item as? BlockItem ?: return InteractionResult.PASS
        val at = hit.blockPos.relative(hit.direction, 1)
        if (hand != InteractionHand.MAIN_HAND || level.getBlockState(at).block != Blocks.AIR) return InteractionResult.PASS
        level.setBlockAndUpdate(at, item.block.defaultBlockState())
        // Shrinks for a creative player too; the game leaves a creative player's stack whole.
        stack.count--
        return InteractionResult.SUCCESS
    }

    /** The block at [pos] turns to air. */
    fun destroyBlock(pos: BlockPos): Boolean =
        Minecraft.getInstance().level?.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState()) ?: false

    /**
     * A creative player's inventory [slot] (of the player menu) now holds [stack]: the game tells
     * the server so; the stand-in has no server, its client inventory is all there is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleCreativeModeItemAdd(stack: ItemStack, slot: Int) {
    }

    /** SWAP exchanges the stack in [slot] with hotbar slot [button]. */
    fun handleContainerInput(containerId: Int, slot: Int, button: Int, input: ContainerInput, player: LocalPlayer) {
        if (containerId != player.inventoryMenu.containerId || input != ContainerInput.SWAP) return
        val items = player.inventory.nonEquipmentItems
        items[slot] = items[button].also { items[button] = items[slot] }
    }
}
