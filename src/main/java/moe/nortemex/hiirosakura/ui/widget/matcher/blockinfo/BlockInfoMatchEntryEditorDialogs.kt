package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicMatchEntryEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.TextMatchEntryEditorDialog
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.core.BlockPos
import net.minecraft.resources.Identifier

// The editor dialogs of the entry kinds whose value is text. Each starts from initValue and hands
// the edited entry to addAction on confirm.

/** "x y z". */
@Composable
fun BlockInfoMatchEntryPosEditorDialog(onDismiss: () -> Unit, initValue: BlockInfoMatchEntry.Pos, addAction: (BlockInfoMatchEntry) -> Unit) =
	TextMatchEntryEditorDialog(onDismiss, BlockInfoMatchEntry.Pos.title, initValue.asText.string, initValue.mode, { text, mode ->
		text.trim().split(Regex("\\s+")).mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }
			?.let { (x, y, z) -> BlockInfoMatchEntry.Pos(BlockPos(x, y, z), mode) }
	}, addAction)

/** A block tag id, with or without "#". */
@Composable
fun BlockInfoMatchEntryTagEditorDialog(onDismiss: () -> Unit, initValue: BlockInfoMatchEntry.Tag, addAction: (BlockInfoMatchEntry) -> Unit) =
	TextMatchEntryEditorDialog(onDismiss, BlockInfoMatchEntry.Tag.title, initValue.asText.string, initValue.mode, { text, mode ->
		runCatching { Identifier.parse(text.trim().removePrefix("#")) }.getOrNull()?.let { BlockInfoMatchEntry.Tag(it.toString(), mode) }
	}, addAction)

/** Edits a nested matcher entry: its mode, and the matcher in place. */
@Composable
fun BlockInfoMatchEntryMatcherEditorDialog(onDismiss: () -> Unit, initValue: BlockInfoMatchEntry.Matcher, addAction: (BlockInfoMatchEntry) -> Unit) {
	// Keyed on initValue, so a different initial entry restarts the edit. Changes build new
	// entries with copy rather than mutating the one passed in.
	var editingEntry by remember(initValue) { mutableStateOf(initValue) }
	// Confirm is always accepted and hands over the entry as it stands, even if unchanged.
	FlexibleDialog(onDismiss, { addAction(editingEntry); true }, title = { Text(BlockInfoMatchEntry.Matcher.title) }) {
		BasicMatchEntryEditor(editingEntry.mode, { editingEntry = editingEntry.copy(mode = it) }) {
			// Each change from the nested editor replaces the matcher through copy and keeps the
			// chosen mode.
			BlockInfoMatcherDisplayerInnerEditor(editingEntry.matcher, { editingEntry = editingEntry.copy(matcher = it) })
		}
	}
}
