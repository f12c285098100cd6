/*
 * Opens the count editor dialog for an item stack match entry, forwarding dismissal and passing
 * whatever the dialog submits straight to addAction.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

internal object ItemStackCountEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// defaultValue is called once per composition, and it must return a Count or the cast
		// throws.
		ItemStackMatchEntryCountEditorDialog(
			onDismiss = onDismiss,
			count = defaultValue() as ItemStackMatchEntry.Count,
			onSubmit = addAction
		)
	}
}
