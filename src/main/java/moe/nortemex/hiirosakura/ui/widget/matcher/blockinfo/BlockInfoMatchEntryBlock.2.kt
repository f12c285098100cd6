package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.ibukigourd.ui.preset.Text

@Composable
fun BlockInfoMatchEntryBlockEditorDialog(
    onDismissRequest: () -> Unit,
    value: BlockInfoMatchEntry.Block,
    onValueChange: (BlockInfoMatchEntry.Block) -> Unit
) {
    // Changes are made on a local copy and only handed to onValueChange on confirm
    var editingEntry by remember { mutableStateOf(value) }
    // Dismissing never calls onValueChange, so edits are dropped; remember has no key, so a new
    // value passed in while the dialog is open is ignored.
    EditorDialog(
        onDismissRequest = onDismissRequest,
        onConfirm = { onValueChange(editingEntry) },
        title = { Text(editingEntry.translateText) },
        content = {
            BasicBlockInfoMatchEntryBlockEditor(
                editingEntry,
                onValueChange = { editingEntry = it }
            )
        }
    )
}

/**
 * Stateless editor: nothing is stored here, so the caller must pass the new value back in or the
 * selectors keep showing the old one.
 */
@Composable
fun BasicBlockInfoMatchEntryBlockEditor(
    value: BlockInfoMatchEntry.Block,
    modifier: Modifier = Modifier,
    onValueChange: (BlockInfoMatchEntry.Block) -> Unit
) {
    // Each edit copies the current value, so changing one field keeps the other.
    MatchModeSelector(value.matchMode) { onValueChange(value.copy(matchMode = it)) }
    Row(modifier) {
        Text(value.translateText)
        BlockSelector(value.block) { onValueChange(value.copy(block = it)) }
    }
}
