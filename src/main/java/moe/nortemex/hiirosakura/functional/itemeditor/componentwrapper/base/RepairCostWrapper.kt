package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper
import net.minecraft.resources.Identifier

/**
 * Adapter for an integer component whose allowed values are limited to positive numbers.
 */
internal object RepairCostWrapper : DataComponentWrapper<Int> {
    /**
     * Negative values fall outside the range given below; the upper end, Int.MAX_VALUE, sets no
     * limit of its own.
     */
    @Composable
    override fun wrapper(key: Identifier, c: Int, m: Modifier, rm: () -> Unit, onValueChange: (Int) -> Unit) {
        // the parameter after the range keeps its default; 0, an item never repaired, is allowed
        IntComponentWrapper(key, c, onValueChange, 0..Int.MAX_VALUE, removeAction = rm, modifier = m)
    }
}
