package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

/**
 * The add-menu editor for enchantment entries. It opens the enchantment dialog on the option's
 * default and adds the confirmed entry.
 */
internal object ItemStackEnchantmentEntryEditor : EntryEditor<ItemStackMatchEntry> {
	@Composable
	override fun invoke(
		addAction: (ItemStackMatchEntry) -> Unit,
		defaultValue: () -> ItemStackMatchEntry,
		onDismiss: () -> Unit
	) {
		// Casts the default to Enchantment; the option that opens this editor must supply a Enchantment.
		ItemStackMatchEntryEnchantmentEditorDialog(onDismiss = onDismiss, enchantment = defaultValue() as ItemStackMatchEntry.Enchantment, onSubmit = addAction)
	}
}
