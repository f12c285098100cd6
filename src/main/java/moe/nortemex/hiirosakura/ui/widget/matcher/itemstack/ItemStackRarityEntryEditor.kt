package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

/**
 * The add-menu editor for rarity entries. It opens the rarity dialog on the option's default and
 * adds the chosen entry.
 */
internal object ItemStackRarityEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// Casts the default to Rarity; the option that opens this editor must supply a Rarity.
		ItemStackMatchEntryRarityEditorDialog(onDismissRequest = onDismiss, value = defaultValue() as ItemStackMatchEntry.Rarity, onValueChange = addAction)
	}
}
