/*
 * Gives the item editor its Repairable component editor by passing the key, current value, change
 * callback, remove action and modifier straight to RepairableComponentWrapper. The object keeps no
 * state and converts nothing on the way.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.RepairableComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.enchantment.Repairable

internal object RepairableWrapper : DataComponentWrapper<Repairable> {

    @Composable
    override fun wrapper(
        key: Identifier,
        c: Repairable,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (Repairable) -> Unit
    ) {
        RepairableComponentWrapper(key, c, onValueChange, rm, m)
    }
}
