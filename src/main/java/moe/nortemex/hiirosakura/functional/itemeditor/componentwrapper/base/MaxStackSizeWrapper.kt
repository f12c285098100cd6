/*
 * Edits the maximum stack size as a plain Int with IntComponentWrapper; the range handed over is
 * 1..99, which includes both ends, so 99 lies inside it and 100 does not.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper
import net.minecraft.resources.Identifier

object MaxStackSizeWrapper : DataComponentWrapper<Int> {

	@Composable
	override fun wrapper(key: Identifier, c: Int, m: Modifier, rm: () -> Unit, onValueChange: (Int) -> Unit) {
		IntComponentWrapper(key, c, onValueChange, 1..99, removeAction = rm, modifier = m)
	}
}
