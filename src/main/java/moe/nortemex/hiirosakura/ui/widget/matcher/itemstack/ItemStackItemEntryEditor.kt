/*
 * Opens the item entry dialog on the option's default entry and hands the confirmed entry to
 * addAction.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

internal object ItemStackItemEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// Casts without a check, so the option using this editor must supply an Item default.
		ItemStackMatchEntryItemEditorDialog(
			onDismiss = onDismiss,
			item = defaultValue() as ItemStackMatchEntry.Item,
			onSubmit = addAction
		)
	}
}
