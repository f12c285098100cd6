/*
 * Opens the script editor dialog for an item stack match entry, forwarding dismissal and passing
 * whatever the dialog submits straight to addAction.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

internal object ItemStackScriptEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// defaultValue is called once per composition, and it must return a Script or the cast
		// throws.
		ItemStackMatchEntryScriptEditorDialog(
			onDismiss = onDismiss,
			script = defaultValue() as ItemStackMatchEntry.Script,
			onSubmit = addAction
		)
	}
}
