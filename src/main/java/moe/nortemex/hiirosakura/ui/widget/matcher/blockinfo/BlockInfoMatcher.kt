package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.ui.widget.AddMenuOption
import moe.nortemex.hiirosakura.ui.widget.EntryEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryInfo
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherDisplayerEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherDisplayerInnerEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherEditButton
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherEditorDialog
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryModeDisplayer
import moe.nortemex.hiirosakura.util.targetBlock
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Blocks

/**
 * A block matcher in a config row: its entries as one line in the box [boxModifier] sizes, and an
 * edit button that opens the matcher editor. Each confirmed edit goes to [onUpdateMatcher] at once.
 */
@Composable
fun BlockInfoMatcherDisplayerEditor(
	matcher: BlockInfoMatcher,
	onUpdateMatcher: (BlockInfoMatcher) -> Unit,
	modifier: Modifier = Modifier,
	boxModifier: RowScope.() -> Modifier = { Modifier.weight(1f) },
) = MatcherDisplayerEditor(matcher.entries, modifier, boxModifier) { BlockInfoMatcherEditorDialog(matcher, it, onUpdateMatcher) }

/**
 * A block matcher inside another editor: an outlined box with [label], the entries as one line and
 * an edit button that opens the matcher editor.
 */
@Composable
fun BlockInfoMatcherDisplayerInnerEditor(
	value: BlockInfoMatcher,
	onValueChange: (BlockInfoMatcher) -> Unit,
	label: @Composable () -> Unit = {},
	modifier: Modifier = Modifier,
) = MatcherDisplayerInnerEditor(value.entries, label, modifier) { BlockInfoMatcherEditorDialog(value, it, onValueChange) }

/** An add-menu editor that opens [dialog] on the option's default entry. */
private inline fun <reified E : BlockInfoMatchEntry> entryEditor(
	crossinline dialog: @Composable (onDismiss: () -> Unit, initValue: E, addAction: (BlockInfoMatchEntry) -> Unit) -> Unit,
) = object : EntryEditor<BlockInfoMatchEntry> {
	// The reified cast of defaultValue() to E throws ClassCastException when an option's default
	// is of another kind, so each option below pairs its default with the editor of the same kind.
	@Composable
	override fun invoke(addAction: (BlockInfoMatchEntry) -> Unit, defaultValue: () -> BlockInfoMatchEntry, onDismiss: () -> Unit) =
		dialog(onDismiss, defaultValue() as E, addAction)
}

/**
 * The add menu: one option per entry kind, the block and position ones starting from the targeted
 * block.
 */
private val addMenuOptions: List<AddMenuOption<BlockInfoMatchEntry>> = listOf(
	AddMenuOption({ Text(BlockInfoMatchEntry.Block.title) }, {
		// Starts from the targeted block, or from stone when no block is targeted.
		BlockInfoMatchEntry.Block(mc.targetBlock?.blockState?.block ?: Blocks.STONE)
	}, entryEditor<BlockInfoMatchEntry.Block> { onDismiss, initValue, addAction ->
		BlockInfoMatchEntryBlockEditorDialog(onDismiss, initValue, addAction)
	}),
	AddMenuOption({ Text(BlockInfoMatchEntry.Script.title) }, { BlockInfoMatchEntry.Script("true") },
		entryEditor<BlockInfoMatchEntry.Script> { onDismiss, initValue, addAction ->
			BlockInfoMatchEntryScriptEditorDialog(onDismiss, initValue, addAction)
		}),
	AddMenuOption({ Text(BlockInfoMatchEntry.Pos.title) }, {
		// Starts from the targeted block's position, or from 0, 0, 0 when nothing is targeted.
		BlockInfoMatchEntry.Pos(mc.targetBlock?.pos ?: BlockPos(0, 0, 0))
	}, PosEntryEditor),
	AddMenuOption({ Text(BlockInfoMatchEntry.Tag.title) }, { BlockInfoMatchEntry.Tag("minecraft:logs") }, TagEntryEditor),
	AddMenuOption({ Text(BlockInfoMatchEntry.Property.title) }, { BlockInfoMatchEntry.Property("facing", "north") },
		entryEditor<BlockInfoMatchEntry.Property> { onDismiss, initValue, addAction ->
			BlockInfoMatchEntryPropertyEditorDialog(onDismiss, initValue, addAction)
		}),
	AddMenuOption({ Text(BlockInfoMatchEntry.Matcher.title) }, { BlockInfoMatchEntry.Matcher(BlockInfoMatcher()) },
		entryEditor<BlockInfoMatchEntry.Matcher> { onDismiss, initValue, addAction ->
			BlockInfoMatchEntryMatcherEditorDialog(onDismiss, initValue, addAction)
		}),
)

/**
 * On confirm, the edited entry list is wrapped in a new BlockInfoMatcher before it goes to
 * onConfirm.
 */
@Composable
private fun BlockInfoMatcherEditorDialog(matcher: BlockInfoMatcher, onDismiss: () -> Unit, onConfirm: (BlockInfoMatcher) -> Unit) =
	MatcherEditorDialog(matcher.entries, HSLang.blockInfoMatcher.title, addMenuOptions, onDismiss, { onConfirm(BlockInfoMatcher(it)) }) { entry, entries, index, haptic, isDragging ->
		BlockInfoMatchEntryItem(entry, entries, index, haptic)(this, isDragging)
	}

/**
 * One entry of the block matcher editor: drag handle, the entry (a block entry with its block
 * selector, a script entry with its preview and edit button, the others as a summary), edit and
 * remove buttons.
 */
@Composable
fun BlockInfoMatchEntryRow(
	entry: BlockInfoMatchEntry,
	onEntryChange: (BlockInfoMatchEntry) -> Unit,
	onRemoveRequest: () -> Unit,
	dragHandle: @Composable () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Whether this row's editor dialog is open. It is kept per row and not keyed on the entry.
	var editing by remember { mutableStateOf(false) }
	Row(modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		dragHandle()
		// The entry takes the remaining width, so the edit and remove buttons keep their size.
		Box(Modifier.weight(1f)) {
			when (entry) {
				is BlockInfoMatchEntry.Block -> Row(verticalAlignment = Alignment.CenterVertically) {
					MatchEntryModeDisplayer(entry.mode)
					Spacer(Modifier.width(8.dp))
					// The block row edits the entry in place and reports each change through
					// onEntryChange, without the dialog.
					BlockInfoMatchEntryBlockRow(entry, onEntryChange)
				}
				is BlockInfoMatchEntry.Script -> Row(verticalAlignment = Alignment.CenterVertically) {
					MatchEntryModeDisplayer(entry.mode)
					Spacer(Modifier.width(8.dp))
					// The script row carries its own preview and edit button, so this row shows no
					// edit button for scripts.
					BlockInfoMatchEntryScriptRow(entry, onEntryChange)
				}
				else -> MatchEntryInfo(entry)
			}
		}
		// the script row has an edit button of its own
		if (entry !is BlockInfoMatchEntry.Script) MatcherEditButton { editing = true }
		// Removal is requested at once; this row asks for no confirmation.
		IconButton(onRemoveRequest) { Icon(Icons.delete, IGLang.misc.delete.string) }
	}
	// Each entry kind opens its own editor dialog, and the edited entry goes to onEntryChange.
	if (editing) {
		// Dismissing only clears the flag; the entry is left as the dialog last reported it.
		val onDismiss = { editing = false }
		when (entry) {
			is BlockInfoMatchEntry.Block -> BlockInfoMatchEntryBlockEditorDialog(onDismiss, entry, onEntryChange)
			is BlockInfoMatchEntry.Pos -> BlockInfoMatchEntryPosEditorDialog(onDismiss, entry, onEntryChange)
			is BlockInfoMatchEntry.Property -> BlockInfoMatchEntryPropertyEditorDialog(onDismiss, entry, onEntryChange)
			is BlockInfoMatchEntry.Tag -> BlockInfoMatchEntryTagEditorDialog(onDismiss, entry, onEntryChange)
			is BlockInfoMatchEntry.Matcher -> BlockInfoMatchEntryMatcherEditorDialog(onDismiss, entry, onEntryChange)
			is BlockInfoMatchEntry.Script -> BlockInfoMatchEntryScriptEditorDialog(onDismiss, entry, onEntryChange)
		}
	}
}
