/*
 * Builds the editor dialogs for item stack entries that are edited as text or that hold a nested
 * value. The text kinds give TextMatchEntryEditorDialog a starting string and a parser from text
 * and mode to an entry. In that parser, null stands for text that does not parse. The two private
 * String helpers at the end do the id and range parsing. The script and matcher dialogs instead
 * keep a draft entry in state, update it through copy on each change, and submit it on confirm.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicMatchEntryEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicScriptEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.TextMatchEntryEditorDialog
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier

// The editor dialogs of the entry kinds whose value is text. Each starts from the given entry and
// hands the edited one to onSubmit on confirm.

@Composable
fun ItemStackMatchEntryNameEditorDialog(onDismiss: () -> Unit, name: ItemStackMatchEntry.Name, onSubmit: (ItemStackMatchEntry) -> Unit) =
	TextMatchEntryEditorDialog(onDismiss, ItemStackMatchEntry.Name.title, name.name, name.mode, { text, mode ->
		text.takeIf { it.isNotEmpty() }?.let { ItemStackMatchEntry.Name(it, mode) }
	}, onSubmit)

/** "8" or "1..16". */
@Composable
fun ItemStackMatchEntryCountEditorDialog(onDismiss: () -> Unit, count: ItemStackMatchEntry.Count, onSubmit: (ItemStackMatchEntry) -> Unit) =
	TextMatchEntryEditorDialog(onDismiss, ItemStackMatchEntry.Count.title, count.asText.string, count.mode, { text, mode ->
		text.toIntRange()?.let { ItemStackMatchEntry.Count(it, mode) }
	}, onSubmit)

/** "minecraft:sharpness", optionally followed by a level range: "minecraft:sharpness 3..5". */
@Composable
fun ItemStackMatchEntryEnchantmentEditorDialog(
	onDismiss: () -> Unit,
	enchantment: ItemStackMatchEntry.Enchantment,
	onSubmit: (ItemStackMatchEntry) -> Unit,
) = TextMatchEntryEditorDialog(onDismiss, ItemStackMatchEntry.Enchantment.title, enchantment.asText.string, enchantment.mode, { text, mode ->
	val parts = text.trim().split(Regex("\\s+"))
	// parts[0] always exists, because split returns at least one element; "minecraft:sharpness
	// 3..5" gives two parts.
	val id = parts[0].toIdentifier()
	val level = parts.getOrNull(1)?.toIntRange()
	// Rejects a bad id, more than two words, or a second word that is not a range. One word alone
	// gives an entry with no level range.
	if (id == null || parts.size > 2 || (parts.size == 2 && level == null)) null
	else ItemStackMatchEntry.Enchantment(id.toString(), level, mode)
}, onSubmit)

/** An item tag id, with or without "#". */
@Composable
fun ItemStackMatchEntryTagEditorDialog(onDismiss: () -> Unit, tag: ItemStackMatchEntry.Tag, onSubmit: (ItemStackMatchEntry) -> Unit) =
	TextMatchEntryEditorDialog(onDismiss, ItemStackMatchEntry.Tag.title, tag.asText.string, tag.mode, { text, mode ->
		text.removePrefix("#").toIdentifier()?.let { ItemStackMatchEntry.Tag(it.toString(), mode) }
	}, onSubmit)

/** A registered data component type's id. */
@Composable
fun ItemStackMatchEntryDataComponentTypeEditorDialog(
	onDismiss: () -> Unit,
	dataComponentType: ItemStackMatchEntry.DataComponentType,
	onSubmit: (ItemStackMatchEntry) -> Unit,
) = TextMatchEntryEditorDialog(onDismiss, ItemStackMatchEntry.DataComponentType.title, dataComponentType.asText.string, dataComponentType.mode, { text, mode ->
	text.toIdentifier()?.let { BuiltInRegistries.DATA_COMPONENT_TYPE.get(it).orElse(null) }?.let { ItemStackMatchEntry.DataComponentType(it.value(), mode) }
}, onSubmit)

@Composable
fun ItemStackMatchEntryScriptEditorDialog(onDismiss: () -> Unit, script: ItemStackMatchEntry.Script, onSubmit: (ItemStackMatchEntry) -> Unit) {
	// Keyed on script, so a different entry passed in starts a fresh draft, while recompositions
	// with the same one keep the edits.
	var editingEntry by remember(script) { mutableStateOf(script) }
	// The confirm callback returns true unconditionally, so no script text is refused here.
	FlexibleDialog(onDismiss, { onSubmit(editingEntry); true }, title = { Text(ItemStackMatchEntry.Script.title) }) {
		BasicMatchEntryEditor(editingEntry.mode, { editingEntry = editingEntry.copy(mode = it) }) {
			BasicScriptEditor(editingEntry.script) { editingEntry = editingEntry.copy(script = it) }
		}
	}
}

/** Edits a nested matcher entry: its mode, and the matcher in place. */
@Composable
fun ItemStackMatchEntryMatcherEditorDialog(onDismiss: () -> Unit, matcher: ItemStackMatchEntry.Matcher, onSubmit: (ItemStackMatchEntry) -> Unit) {
	// Same draft pattern as the script dialog: the nested matcher's edits land in editingEntry and
	// reach onSubmit only on confirm.
	var editingEntry by remember(matcher) { mutableStateOf(matcher) }
	FlexibleDialog(onDismiss, { onSubmit(editingEntry); true }, title = { Text(ItemStackMatchEntry.Matcher.title) }) {
		BasicMatchEntryEditor(editingEntry.mode, { editingEntry = editingEntry.copy(mode = it) }) {
			ItemStackMatcherDisplayerInnerEditor(editingEntry.matcher, { editingEntry = editingEntry.copy(matcher = it) })
		}
	}
}

/**
 * Trims, then turns any exception that Identifier.parse throws into null.
 */
private fun String.toIdentifier(): Identifier? = runCatching { Identifier.parse(trim()) }.getOrNull()

/** "a" or "a..b" with a ≤ b. */
private fun String.toIntRange(): IntRange? {
	val bounds = trim().split("..")
	// "8" gives 8..8 and "1..16" gives 1..16. Text with no leading number, such as "..5", returns
	// null here.
	val first = bounds[0].trim().toIntOrNull() ?: return null
	val last = if (bounds.size == 2) bounds[1].trim().toIntOrNull() ?: return null else first
	// Checked last: "1..2..3" splits into three parts and "5..3" is an empty range, so both return
	// null.
	return (first..last).takeIf { bounds.size <= 2 && !it.isEmpty() }
}
