/*
 * Compose widgets for one item-based matcher entry: a read-only info row and a dialog that edits
 * it. The dialog keeps a draft entry in Compose state. The title reads the draft, the editor
 * replaces it through onValueChange callbacks, and only confirming passes it outward. Edits never
 * change an entry in place: an item change builds a new entry with the old mode, and a mode change
 * copies the entry with the new mode. SelectItemEditor can also be used alone, taking and
 * returning a bare Item rather than an entry.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.MatchEntry
import moe.nortemex.hiirosakura.ui.widget.ItemBrowserDefaults
import moe.nortemex.hiirosakura.ui.widget.ItemSelector
import moe.nortemex.hiirosakura.ui.widget.matcher.LocalMatchEntryInfoHeight
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryModeDisplayer
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryModeSelector
import moe.nortemex.hiirosakura.util.name
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.world.item.Item

@Composable
fun ItemStackMatchEntryItemInfo(entry: ItemStackMatchEntry.Item) {
    // The row height comes from the LocalMatchEntryInfoHeight composition local rather than being
    // fixed here, so whatever provides that local above this row sets it.
    Row(
        modifier = Modifier.height(LocalMatchEntryInfoHeight.current),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MatchEntryModeDisplayer(entry.mode)
        Spacer(Modifier.width(8.dp))
        val component = Translatable("hiirosakura.item_stack_matcher_entry.item")
        Text(
            component,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(8.dp))
        // Draws the entry's item as a 32dp icon between the translated label and the entry's own
        // text.
        ItemBrowserDefaults.ItemWrapper(entry.item, false, 1.0f, Modifier.size(32.dp), false)
        Spacer(Modifier.width(8.dp))
        Text(
            entry.asText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Edits an item entry on a draft; confirm hands the draft to [onSubmit], dismiss drops it.
 */
@Composable
fun ItemStackMatchEntryItemEditorDialog(
    onDismiss: () -> Unit,
    item: ItemStackMatchEntry.Item,
    onSubmit: (ItemStackMatchEntry) -> Unit,
) {
    // Keyed on item: edits survive recomposition while the same item is passed, but a different
    // item discards the draft and restarts from it. Dismissing never touches the caller's item,
    // because only onConfirm reads the draft.
    val editingEntry = remember(item) { mutableStateOf(item) }
    FlexibleDialog(
        onDismissRequest = onDismiss,
        onConfirm = { onSubmit(editingEntry.value); true },
        title = { ItemStackMatchEntryItemEditorDialogTitle(editingEntry) },
    ) {
        ItemStackMatchEntryItemEditorDialogEditor(editingEntry)
    }
}

@Composable
private fun ItemStackMatchEntryItemEditorDialogTitle(editingEntry: MutableState<ItemStackMatchEntry.Item>) {
    // The title's own hover event, if any, becomes its tooltip
    Text(editingEntry.value.translateText)
}

@Composable
private fun ItemStackMatchEntryItemEditorDialogEditor(editingEntry: MutableState<ItemStackMatchEntry.Item>) {
    // Each change replaces the whole draft value, so both this editor and the title that reads it
    // recompose.
    BasicItemStackMatchEntryItemEditor(
        value = editingEntry.value,
        onValueChange = { editingEntry.value = it }
    )
}

@Composable
private fun BasicItemStackMatchEntryItemEditor(
    value: ItemStackMatchEntry.Item,
    modifier: Modifier = Modifier,
    onValueChange: (ItemStackMatchEntry.Item) -> Unit,
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 0.8 and 0.2 give the item picker four fifths of the row width left after the
        // spacer, and the mode selector the rest.
        SelectItemEditor(
            item = value.item,
            modifier = Modifier
                .weight(0.8f)
                .padding(horizontal = 4.dp),
            onValueChange = { BasicItemStackMatchEntryItemEditorItemChanged(onValueChange, value, it) }
        )
        Spacer(Modifier.width(6.dp))
        MatchEntryModeSelector(
            currentMode = value.mode,
            modifier = Modifier
                .weight(0.2f)
                .padding(horizontal = 4.dp),
            onModeSelected = { BasicItemStackMatchEntryItemEditorModeChanged(onValueChange, value, it) }
        )
    }

}

private fun BasicItemStackMatchEntryItemEditorItemChanged(
    onValueChange: (ItemStackMatchEntry.Item) -> Unit,
    value: ItemStackMatchEntry.Item,
    item: Item,
) {
    // Builds a fresh entry rather than copying, so only the mode carries over. For example,
    // picking newItem in an entry with mode M yields Item(newItem, M).
    onValueChange(ItemStackMatchEntry.Item(item, value.mode))
}

private fun BasicItemStackMatchEntryItemEditorModeChanged(
    onValueChange: (ItemStackMatchEntry.Item) -> Unit,
    value: ItemStackMatchEntry.Item,
    mode: MatchEntry.MatchMode,
) {
    // copy keeps the item and any other constructor properties, and changes only the mode.
    onValueChange(value.copy(mode = mode))
}

/**
 * Picks the entry's item in the item picker, its name beside it.
 */
@Composable
fun SelectItemEditor(item: Item, modifier: Modifier = Modifier, onValueChange: (Item) -> Unit) = Column(modifier) {
    // Wraps the bare item in a temporary entry so the shared content composable can be reused.
    // Only its item is forwarded, so the wrapper's mode never reaches the caller.
    BasicItemStackMatchEntryItemEditorContent(ItemStackMatchEntry.Item(item)) { onValueChange(it.item) }
}

// Row content of the basic item editor: an item selector, a spacer and the item's name,
// which shows a tooltip for its hover event.
@Composable
private fun ColumnScope.BasicItemStackMatchEntryItemEditorContent(
    value: ItemStackMatchEntry.Item,
    onValueChange: (ItemStackMatchEntry.Item) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ItemSelector(
            item = value.item,
            onSelect = { onValueChange(value.copy(item = it)) }
        )
        Spacer(Modifier.width(12.dp))
        // Shows the item's name, from the name extension, beside the selector.
        Text(value.item.name)
    }
}
