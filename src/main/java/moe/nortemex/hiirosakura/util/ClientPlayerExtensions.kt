/*
 * Moves a wanted inventory item into the player's hand, either by switching the selected hotbar
 * slot or by asking the game mode to swap a main-inventory slot into it; the search overloads
 * return the swapped source index, the previously selected slot, or -1 if nothing matches.
 */
package moe.nortemex.hiirosakura.util

import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.client.player.LocalPlayer
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.item.ItemStack

/**
 * 创建一个背包栏位的交换, 在背包主栏中找到一个符合条件的物品与快捷栏位交换
 *
 * [LocalPlayer]
 *
 * @param predicate (ItemStack) -> Boolean
 * @return [Int]
 */
fun LocalPlayer.swapSlotWithHotbar(predicate: (ItemStack) -> Boolean): Int {
    // Throws if the client has no game mode.
    mc.gameMode!!.let { interactionManager ->
        this.inventory.let { inv ->
            inv.nonEquipmentItems
                .firstOrNull(predicate)
                ?.let { item ->
                    inv.nonEquipmentItems.indexOf(item).let { index ->
                        return if (index >= 9) {
                            // Slots 0 to 8 are the hotbar, so only higher indexes need a container
                            // SWAP, with the selected slot as the target.
                            interactionManager.handleContainerInput(
                                inventoryMenu.containerId,
                                index,
                                inv.selectedSlot,
                                ContainerInput.SWAP,
                                this
                            )
                            // A hotbar hit only switches selection and returns the old slot, e.g.
                            // selected 2 and found 5 gives selection 5, returning 2.
                            index
                        } else inv.selectedSlot.apply { inv.selectedSlot = index }
                    }
                } ?: return -1
        }
    }
}

/**
 * 交换背包与快捷栏位置
 *
 * [LocalPlayer]
 *
 * @param matcher ItemStackMatcher
 * @return [Int]
 */
fun LocalPlayer.swapSlotWithHotbar(matcher: ItemStackMatcher): Int = swapSlotWithHotbar(matcher::match)


/**
 * 交换背包与快捷栏位置
 *
 * [LocalPlayer]
 *
 * @param index Int
 */
fun LocalPlayer.swapSlotWithHotbar(index: Int) {
    // Ignores negative indexes such as the -1 from a failed search.
    if (index < 0) return
    this.inventory.let { inv ->
        mc.gameMode!!.let { interactionManager ->
            if (index >= 9)
                interactionManager.handleContainerInput(
                    inventoryMenu.containerId,
                    index,
                    inv.selectedSlot,
                    ContainerInput.SWAP,
                    this
                )
            else inv.selectedSlot = index
        }
    }
}
