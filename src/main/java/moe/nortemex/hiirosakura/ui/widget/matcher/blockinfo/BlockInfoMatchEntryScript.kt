/*
 * Compose UI for a script-based block-info match entry. It offers a fixed-height summary row, an
 * inline row with a script preview tooltip and an edit button, a dialog that edits a local draft,
 * and a stateless editor for the entry's mode and script. Edits flow upward as new copies of the
 * entry. The dialog passes its draft to the caller's callback only on confirm; closing it without
 * confirming drops the draft.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicMatchEntryEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicScriptEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.LocalMatchEntryInfoHeight
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryModeDisplayer
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.TipBox

@Composable
fun BlockInfoMatchEntryScriptInfo(entry: BlockInfoMatchEntry.Script) {
    // The height comes from a composition local, so this row lines up with the info rows of other
    // entry types that read the same value.
    Row(
        modifier = Modifier.height(LocalMatchEntryInfoHeight.current),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MatchEntryModeDisplayer(mode = entry.mode)
        Spacer(Modifier.width(8.dp))
        // Both texts are limited to one line with an ellipsis, so long titles or scripts cannot
        // outgrow the fixed row height.
        Text(
            BlockInfoMatchEntry.Script.title,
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
}

@Composable
fun BlockInfoMatchEntryScriptRow(
    entry: BlockInfoMatchEntry.Script,
    onChange: (BlockInfoMatchEntry) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // 预览：多行折叠（> 5 行用省略号）
        val lines = entry.script.lineSequence().toList()
        // A 7-line script shows its first 5 lines plus "..."; a 5-line script shows unchanged. A
        // trailing newline counts as an extra empty line.
        val displayText = if (lines.size <= 5) entry.script else lines.take(5).joinToString("\n") + "..."
        TipBox(tip = { Text(displayText) }) {
            // A non-filling weight lets the text shrink to the space left, keeping the spacer and
            // edit button visible.
            Text(entry.asText, modifier = Modifier.weight(1f, false), overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.width(6.dp))

        // Held with remember rather than rememberSaveable, so the open state is kept only while
        // this row stays in composition.
        var showEditor by remember { mutableStateOf(false) }

        IconButton(onClick = { showEditor = true }) {
            // The description joins the localized "edit" word and the entry's translated name as
            // plain strings.
            Icon(Icons.EditNote, contentDescription = "${IGLang.misc.edit.plainText} ${entry.translateText.plainText}")
        }

        if (showEditor) {
            // The caller's onChange goes straight to the dialog, so this row emits nothing until
            // the dialog confirms.
            BlockInfoMatchEntryScriptEditorDialog(
                onDismissRequest = { showEditor = false },
                value = entry,
                onValueChange = onChange
            )
        }
    }
}

@Composable
fun BlockInfoMatchEntryScriptEditorDialog(
    onDismissRequest: () -> Unit,
    value: BlockInfoMatchEntry.Script,
    onValueChange: (BlockInfoMatchEntry) -> Unit
) {
    // Keyed on value, so when the caller supplies a different entry, the draft resets and unsaved
    // edits are lost.
    var editingEntry by remember(value) { mutableStateOf(value) }

    // The confirm lambda hands the current draft to the caller and returns true. The size is at
    // least 480dp by 720dp, otherwise 85% of the available height and 65% of the available width.
    FlexibleDialog(
        onDismissRequest = onDismissRequest,
        onConfirm = {
            onValueChange(editingEntry)
            true
        },
        modifier = Modifier
            .padding(24.dp)
            .heightIn(min = 480.dp)
            .fillMaxHeight(0.85f)
            .widthIn(min = 720.dp)
            .fillMaxWidth(0.65f),
        title = { Text(editingEntry.translateText) },
        content = {
            BasicBlockInfoMatchEntryScriptEditor(
                value = editingEntry,
                modifier = Modifier.fillMaxSize(),
                onValueChange = { editingEntry = it }
            )
        },
    )
}

@Composable
fun BasicBlockInfoMatchEntryScriptEditor(
    value: BlockInfoMatchEntry.Script,
    modifier: Modifier = Modifier,
    onValueChange: (BlockInfoMatchEntry.Script) -> Unit
) {
    // Each edit copies the current value, so a mode change keeps the script and a script change
    // keeps the mode. The caller must pass the new value back in for the edit to appear.
    BasicMatchEntryEditor(
        mode = value.mode,
        onModeChange = { onValueChange(value.copy(mode = it)) },
        modifier = modifier
    ) {
        BasicScriptEditor(
            script = value.script,
            onScriptChange = { onValueChange(value.copy(script = it)) }
        )
    }
}
