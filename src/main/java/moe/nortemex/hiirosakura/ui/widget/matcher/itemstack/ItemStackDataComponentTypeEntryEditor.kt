/*
 * Opens the data component type editor dialog for an item stack match entry, forwarding dismissal
 * and passing the dialog's submitted entry unchanged to addAction.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

internal object ItemStackDataComponentTypeEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// defaultValue is called once per composition, and it must return a DataComponentType or
		// the cast throws.
		ItemStackMatchEntryDataComponentTypeEditorDialog(
			onDismiss = onDismiss,
			dataComponentType = defaultValue() as ItemStackMatchEntry.DataComponentType,
			onSubmit = addAction
		)
	}
}
