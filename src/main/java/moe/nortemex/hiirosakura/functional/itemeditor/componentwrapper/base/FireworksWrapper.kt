/*
 * Edits the fireworks component by forwarding its Fireworks value, change callback, remove action
 * and modifier to FireworksComponentWrapper; it is registered under DataComponents.FIREWORKS.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.FireworksComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.Fireworks

object FireworksWrapper : DataComponentWrapper<Fireworks> {
    @Composable
    override fun wrapper(key: Identifier, c: Fireworks, m: Modifier, rm: () -> Unit, onValueChange: (Fireworks) -> Unit) {
        FireworksComponentWrapper(key, c, onValueChange, rm, m)
    }
}
