package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.ItemSelector
import moe.nortemex.hiirosakura.util.getName
import moe.nortemex.ibukigourd.ui.preset.Text

// Row content of the basic item editor: an item selector, a spacer and the item's name,
// which shows a tooltip for its hover event.
@Composable
private fun ColumnScope.BasicItemStackMatchEntryItemEditorContent(
	value: ItemStackMatchEntry.Item,
	onValueChange: (ItemStackMatchEntry.Item) -> Unit
) {
	// Centering keeps the selector and the shorter text on one line.
	Row(verticalAlignment = Alignment.CenterVertically) {
		// A selection goes out through onValueChange as a copy with only the item replaced, so the
		// other fields of the entry are kept and value itself is never changed here.
		ItemSelector(
			item = value.item,
			onSelect = { onValueChange(value.copy(item = it)) }
		)
		Spacer(Modifier.width(12.dp))
		// The name is read from value.item, so it updates only once the caller passes in the new
		// value.
		Text(getName(value.item))
	}
}
