/*
 * Edits the maximum damage as a plain Int, passed straight to IntComponentWrapper with a range
 * that starts at 1.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper
import net.minecraft.resources.Identifier

object MaxDamageWrapper : DataComponentWrapper<Int> {
	@Composable
	override fun wrapper(key: Identifier, c: Int, m: Modifier, rm: () -> Unit, onValueChange: (Int) -> Unit) {
		// The range 1..Int.MAX_VALUE leaves out 0 and all negative values; rm and modifier are
		// passed by name after the positional range.
		IntComponentWrapper(
			key,
			c,
			onValueChange,
			1..Int.MAX_VALUE,
			removeAction = rm,
			modifier = m
		)
	}
}
