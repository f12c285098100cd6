/*
 * Edits a SwingAnimation component by handing key, value, change callback, remove action and
 * modifier unchanged to SwingAnimationComponentWrapper. The positional order must match that
 * function's parameters.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.SwingAnimationComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.SwingAnimation

internal object SwingAnimationWrapper : DataComponentWrapper<SwingAnimation> {

    @Composable
    override fun wrapper(
        key: Identifier,
        c: SwingAnimation,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (SwingAnimation) -> Unit
    ) {
        SwingAnimationComponentWrapper(key, c, onValueChange, rm, m)
    }
}
