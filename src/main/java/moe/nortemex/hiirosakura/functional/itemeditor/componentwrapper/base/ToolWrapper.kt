/*
 * Edits a Tool component by passing it to ToolComponentWrapper with its key, change callback,
 * remove action and modifier, in that positional order. It adds no state or conversion.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ToolComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.Tool

internal object ToolWrapper : DataComponentWrapper<Tool> {

    @Composable
    override fun wrapper(
        key: Identifier,
        c: Tool,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (Tool) -> Unit
    ) {
        ToolComponentWrapper(key, c, onValueChange, rm, m)
    }
}
