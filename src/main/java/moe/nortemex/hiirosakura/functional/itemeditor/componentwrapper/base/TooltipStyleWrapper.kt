/*
 * Edits a component whose value is itself an Identifier through IdentifierComponentWrapper. It
 * passes key, value, change callback, remove action and modifier positionally and unchanged.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IdentifierComponentWrapper
import net.minecraft.resources.Identifier

@Suppress("unused")
object TooltipStyleWrapper : DataComponentWrapper<Identifier> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: Identifier,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (Identifier) -> Unit
	) {
		IdentifierComponentWrapper(key, c, onValueChange, rm, m)
	}

}
