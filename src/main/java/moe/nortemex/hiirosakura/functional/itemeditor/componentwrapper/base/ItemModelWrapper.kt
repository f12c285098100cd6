/*
 * Edits the item model component, whose value is an Identifier, with IdentifierComponentWrapper.
 * key is the component's own id, while c is the model id being edited.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IdentifierComponentWrapper
import net.minecraft.resources.Identifier

@Suppress("unused")
object ItemModelWrapper : DataComponentWrapper<Identifier> {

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
