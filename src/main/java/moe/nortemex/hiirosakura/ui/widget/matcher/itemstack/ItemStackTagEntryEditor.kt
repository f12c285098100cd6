package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

/**
 * The add-menu editor for tag entries. It opens the tag dialog on the option's default and adds
 * the confirmed entry.
 */
internal object ItemStackTagEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// Casts the default to Tag; the option that opens this editor must supply a Tag.
		ItemStackMatchEntryTagEditorDialog(onDismiss = onDismiss, tag = defaultValue() as ItemStackMatchEntry.Tag, onSubmit = addAction)
	}
}
