package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

/**
 * The add-menu editor for nested matcher entries. It opens the matcher entry dialog on the
 * option's default and adds the confirmed entry.
 */
internal object ItemStackNestedMatcherEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// Casts the default to Matcher; the option that opens this editor must supply a Matcher.
		ItemStackMatchEntryMatcherEditorDialog(onDismiss = onDismiss, matcher = defaultValue() as ItemStackMatchEntry.Matcher, onSubmit = addAction)
	}
}
