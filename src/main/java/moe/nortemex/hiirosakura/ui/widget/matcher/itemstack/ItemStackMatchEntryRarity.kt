/*
 * Compose widgets show and edit a rarity match entry for item stacks: a one-line summary, an
 * inline rarity row, and a dialog wrapping a basic editor. No widget changes an entry in place;
 * each edit builds a copy with the new rarity or mode and passes it to a callback. The dialog
 * keeps its own draft and reports it only on confirm.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.RaritySelector
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicMatchEntryEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryModeDisplayer
import moe.nortemex.hiirosakura.ui.widget.matcher.LocalMatchEntryInfoHeight
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Lays out mode, label and value in one row. Its height comes from LocalMatchEntryInfoHeight, and
 * both texts are cut to one ellipsized line so long text cannot grow the row.
 */
@Composable
fun ItemStackMatchEntryRarityInfo(entry: ItemStackMatchEntry.Rarity) = Row(Modifier.height(LocalMatchEntryInfoHeight.current), verticalAlignment = Alignment.CenterVertically) {
    MatchEntryModeDisplayer(entry.mode)
    Spacer(Modifier.width(8.dp))
    Text(
        HSLang.itemStackMatcher.entry.rarity,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    Spacer(Modifier.width(8.dp))
    Text(
        entry.asText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun ItemStackMatchEntryRarityRow(entry: ItemStackMatchEntry.Rarity, onChange: (ItemStackMatchEntry) -> Unit, modifier: Modifier = Modifier) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The onSelect lambda runs with the chosen rarity as its receiver, so `this` is the new rarity
    // copied into the entry. Keying remember on onChange and entry rebuilds the lambda whenever
    // either changes, so it never copies from an old entry.
    RaritySelector(
        selected = entry.rarity,
        onSelect = remember(onChange, entry) {
            { onChange(entry.copy(rarity = this)) }
        },
        modifier = Modifier.width(200.dp),
        contentPadding = OutlinedTextFieldDefaults.contentPadding(
            top = 10.dp,
            bottom = 10.dp
        ),
    )
}

@Composable
fun ItemStackMatchEntryRarityEditorDialog(
    onDismissRequest: () -> Unit,
    value: ItemStackMatchEntry.Rarity,
    onValueChange: (ItemStackMatchEntry) -> Unit,
) {
    // The draft restarts from value each time the caller passes a new value. Edits made before
    // that point are dropped.
    var editingEntry by remember(value) { mutableStateOf(value) }
    // Only confirming passes the draft to onValueChange. Dismissing never calls it, so the
    // caller's entry is left as it was.
    val onConfirm: () -> Boolean = { onValueChange(editingEntry);true }
    FlexibleDialog(
        onDismissRequest = onDismissRequest,
        onConfirm = onConfirm,
        title = {
            Text(editingEntry.translateText)
        },
        content = {
            BasicItemStackMatchEntryRarityEditor(
                value = editingEntry,
                onValueChange = {
                    editingEntry = it
                }
            )
        }
    )
}

@Composable
fun BasicItemStackMatchEntryRarityEditor(
    value: ItemStackMatchEntry.Rarity,
    modifier: Modifier = Modifier,
    onValueChange: (ItemStackMatchEntry.Rarity) -> Unit,
) {
    // Mode and rarity edits each copy the current value and change one field, so the other field
    // is kept.
    BasicMatchEntryEditor(
        mode = value.mode,
        onModeChange = remember(onValueChange, value) {
            { onValueChange(value.copy(mode = it)) }
        },
        modifier = modifier
    ) {
        RaritySelector(
            selected = value.rarity,
            onSelect = remember(onValueChange, value) {
                { onValueChange(value.copy(rarity = this)) }
            },
            modifier = Modifier.width(240.dp),
        )
    }
}
