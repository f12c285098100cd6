/*
 * Adapts ConsumableComponentWrapper to DataComponentWrapper.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ConsumableComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.Consumable

internal object ConsumableWrapper : DataComponentWrapper<Consumable> {
    @Composable
    override fun wrapper(key: Identifier, c: Consumable, m: Modifier, rm: () -> Unit, onValueChange: (Consumable) -> Unit) {
        // Forwards the parameters, with onValueChange ahead of rm and m.
        ConsumableComponentWrapper(key, c, onValueChange, rm, m)
    }
}
