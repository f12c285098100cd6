/*
 * Edits a TooltipDisplay component by passing key, value, change callback, remove action and
 * modifier positionally to TooltipDisplayComponentWrapper. The object keeps no state and alters
 * nothing in between.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.TooltipDisplayComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.TooltipDisplay

internal object TooltipDisplayWrapper : DataComponentWrapper<TooltipDisplay> {
    @Composable
    override fun wrapper(
        key: Identifier,
        c: TooltipDisplay,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (TooltipDisplay) -> Unit
    ) {
        TooltipDisplayComponentWrapper(key, c, onValueChange, rm, m)
    }
}
