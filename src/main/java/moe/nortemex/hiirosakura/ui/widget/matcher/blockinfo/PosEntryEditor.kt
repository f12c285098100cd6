/*
 * A stateless singleton editor for block-info match entries that shows the position editor dialog,
 * seeded from the default value, and forwards the add and dismiss callbacks to it.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

object PosEntryEditor : EntryEditor<BlockInfoMatchEntry> {

    @Composable
    override fun invoke(
        addAction: (BlockInfoMatchEntry) -> Unit,
        defaultValue: () -> BlockInfoMatchEntry,
        onDismiss: () -> Unit
    ) {
        // defaultValue must produce a Pos entry, or the cast below throws ClassCastException.
        BlockInfoMatchEntryPosEditorDialog(
            onDismiss = onDismiss,
            initValue = defaultValue() as BlockInfoMatchEntry.Pos,
            addAction = addAction
        )
    }
}
