/*
 * Shows the tag editor dialog for block-info match entries, seeded from the default value, and
 * forwards the add and dismiss callbacks unchanged.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.EntryEditor

object TagEntryEditor : EntryEditor<BlockInfoMatchEntry> {
    @Composable
    override fun invoke(
        addAction: (BlockInfoMatchEntry) -> Unit,
        defaultValue: () -> BlockInfoMatchEntry,
        onDismiss: () -> Unit
    ) {
        // defaultValue must produce a Tag entry, or the cast below throws ClassCastException.
        BlockInfoMatchEntryTagEditorDialog(
            onDismiss = onDismiss,
            initValue = defaultValue() as BlockInfoMatchEntry.Tag,
            addAction = addAction
        )
    }
}
