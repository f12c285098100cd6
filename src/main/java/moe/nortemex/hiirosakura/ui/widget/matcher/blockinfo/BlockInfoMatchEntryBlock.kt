package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.BlockSelector
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicMatchEntryEditor
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.world.level.block.Block

// A row with a block selector, a spacer and the entry's text with a tooltip built from its hover event.
@Composable
fun BlockInfoMatchEntryBlockRow(
	entry: BlockInfoMatchEntry.Block,
	onChange: (BlockInfoMatchEntry) -> Unit,
	modifier: Modifier = Modifier
) {
	// Children are centred vertically so the selector and the text line up despite different
	// heights.
	Row(modifier, verticalAlignment = Alignment.CenterVertically) {
		BlockSelector(
			entry.block,
			{ block ->
				onChange(entry.copy(block = block))
			}
		)
		Spacer(Modifier.width(12.dp))
		// The entry's text; a hover event on it becomes its tooltip.
		Text(entry.asText)
		Spacer(Modifier.width(6.dp))
	}
}

@Composable
fun BlockInfoMatchEntryBlockEditorDialog(
	onDismissRequest: () -> Unit,
	value: BlockInfoMatchEntry.Block,
	onValueChange: (BlockInfoMatchEntry.Block) -> Unit
) {
	// Changes are made on a local copy and only handed to onValueChange on confirm; keyed on value,
	// so a new value passed in while the dialog is open restarts the copy from it.
	var editingEntry by remember(value) { mutableStateOf(value) }
	// Dismissing never calls onValueChange, so edits are dropped.
	FlexibleDialog(
		onDismissRequest = onDismissRequest,
		onConfirm = { onValueChange(editingEntry); true },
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
 * Stateless editor: the mode selector above the block selector and the block name (with its
 * hover tooltip). Nothing is stored here, so the caller must pass the new value back in or the
 * selectors keep showing the old one.
 */
@Composable
fun BasicBlockInfoMatchEntryBlockEditor(
	value: BlockInfoMatchEntry.Block,
	modifier: Modifier = Modifier,
	onValueChange: (BlockInfoMatchEntry.Block) -> Unit
) {
	// Each edit copies the current value, so changing one field keeps the other.
	BasicMatchEntryEditor(value.mode, { onValueChange(value.copy(mode = it)) }, modifier) {
		Row(
			verticalAlignment = Alignment.CenterVertically
		) {
			BlockSelector(
				value.block,
				remember(onValueChange, value) {
					{ block: Block ->
						onValueChange(value.copy(block = block))
					}
				}
			)
			// Fixed 12 dp gap between the selector and the name.
			Spacer(Modifier.width(12.dp))
			Text(value.block.name)
		}
	}
}
