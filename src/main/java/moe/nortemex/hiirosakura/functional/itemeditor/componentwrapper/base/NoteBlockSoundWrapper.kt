/*
 * Edits the note block sound component, whose value is an Identifier, with
 * IdentifierComponentWrapper. key names the component, while c is the sound id being edited.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IdentifierComponentWrapper
import net.minecraft.resources.Identifier

@Suppress("unused")
object NoteBlockSoundWrapper : DataComponentWrapper<Identifier> {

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
