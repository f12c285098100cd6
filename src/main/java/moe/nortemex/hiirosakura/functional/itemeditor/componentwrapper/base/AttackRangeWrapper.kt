/*
 * Adapts AttackRangeComponentWrapper to the DataComponentWrapper interface.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.AttackRangeComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.AttackRange

internal object AttackRangeWrapper : DataComponentWrapper<AttackRange> {
    @Composable
    override fun wrapper(key: Identifier, c: AttackRange, m: Modifier, rm: () -> Unit, onValueChange: (AttackRange) -> Unit) {
        // Passes the parameters in the composable's order, with onValueChange moved ahead of rm
        // and m.
        AttackRangeComponentWrapper(key, c, onValueChange, rm, m)
    }
}
