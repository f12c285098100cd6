/*
 * Edits a UseEffects component by handing key, value, change callback, remove action and modifier,
 * in that positional order, to UseEffectsComponentWrapper. The object adds no state.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.UseEffectsComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.UseEffects

internal object UseEffectsWrapper : DataComponentWrapper<UseEffects> {
    @Composable
    override fun wrapper(key: Identifier, c: UseEffects, m: Modifier, rm: () -> Unit, onValueChange: (UseEffects) -> Unit) {
        UseEffectsComponentWrapper(key, c, onValueChange, rm, m)
    }
}
