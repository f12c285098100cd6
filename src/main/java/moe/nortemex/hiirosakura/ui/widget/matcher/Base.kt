package moe.nortemex.hiirosakura.ui.widget.matcher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.MatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.asText
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.text.translateComment
import moe.nortemex.ibukigourd.text.translateText
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.network.chat.Component
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import moe.nortemex.hiirosakura.ui.widget.AddMenuOption
import moe.nortemex.hiirosakura.ui.widget.FloatingAddButton
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Height of one entry's summary row, the same for every entry kind so the rows of a list line up.
 */
val LocalMatchEntryInfoHeight = compositionLocalOf { 40.dp }

/**
 * The mode as its translated name, Include in the primary colour and Exclude in the error colour;
 * the mode's comment is its tooltip.
 */
@Composable
fun MatchEntryModeDisplayer(mode: MatchEntry.MatchMode) {
	// Any mode other than Include gets the error colour.
	Text(
		mode.translateText,
		Modifier.plainTooltip(mode.translateComment),
		color = if (mode == MatchEntry.MatchMode.Include) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
	)
}

/**
 * Include / Exclude as two segments, the current one selected.
 */
@Composable
fun MatchEntryModeSelector(
	currentMode: MatchEntry.MatchMode,
	modifier: Modifier = Modifier,
	onModeSelected: (MatchEntry.MatchMode) -> Unit,
) {
	// Segment order and shapes follow the enum's order. itemShape takes the index and count so
	// only the outer segments get rounded ends.
	val modes = MatchEntry.MatchMode.entries
	SingleChoiceSegmentedButtonRow(modifier) {
		modes.forEachIndexed { index, mode ->
			SegmentedButton(
				selected = mode == currentMode,
				onClick = { onModeSelected(mode) },
				shape = SegmentedButtonDefaults.itemShape(index, modes.size),
				modifier = Modifier.plainTooltip(mode.translateComment),
			) { Text(mode.translateText, maxLines = 1) }
		}
	}
}

/**
 * The frame every entry editor shares: the mode selector (left out when [mode] is null) above the
 * entry's own fields.
 */
@Composable
fun BasicMatchEntryEditor(
	mode: MatchEntry.MatchMode? = null,
	onModeChange: (MatchEntry.MatchMode) -> Unit = {},
	modifier: Modifier = Modifier,
	content: @Composable ColumnScope.() -> Unit,
) {
	Column(modifier, Arrangement.spacedBy(8.dp)) {
		if (mode != null) MatchEntryModeSelector(mode, onModeSelected = onModeChange)
		content()
	}
}

/**
 * A multi-line field for a script, in a monospace font.
 */
@Composable
fun BasicScriptEditor(script: String, onScriptChange: (String) -> Unit) {
	OutlinedTextField(
		script,
		onScriptChange,
		Modifier.fillMaxWidth(),
		textStyle = TextStyle(fontFamily = FontFamily.Monospace),
		minLines = 5,
	)
}

/**
 * The summary row of an entry kind without a summary of its own: mode, kind and value.
 */
@Composable
fun MatchEntryInfo(entry: MatchEntry) {
	// A fixed height from the local keeps every entry kind's summary row the same size.
	Row(Modifier.height(LocalMatchEntryInfoHeight.current), verticalAlignment = Alignment.CenterVertically) {
		MatchEntryModeDisplayer(entry.mode)
		Spacer(Modifier.width(8.dp))
		Text(entry.translateText, maxLines = 1)
		Spacer(Modifier.width(8.dp))
		// Only the value ellipsizes; the mode and kind always show in full.
		Text(entry.asText, overflow = TextOverflow.Ellipsis, maxLines = 1)
	}
}

/**
 * Edits an entry whose value is one line of text. [parse] reads the text with the chosen mode into
 * an entry, or gives null while the text does not read; confirm is refused then, and otherwise
 * hands the entry to [onSubmit].
 */
@Composable
fun <E : MatchEntry> TextMatchEntryEditorDialog(
	onDismiss: () -> Unit,
	title: Component,
	text: String,
	mode: MatchEntry.MatchMode,
	parse: (text: String, mode: MatchEntry.MatchMode) -> E?,
	onSubmit: (E) -> Unit,
) {
	// Remembered without keys, so text and mode are read once. Later changes to these parameters
	// are ignored while the dialog stays open.
	var editingText by remember { mutableStateOf(text) }
	var editingMode by remember { mutableStateOf(mode) }
	// Parsed again on every recomposition, so the error state follows each keystroke.
	val entry = parse(editingText, editingMode)
	// Confirm returns whether the text parsed. An unreadable text keeps the dialog open and
	// submits nothing.
	FlexibleDialog(
		onDismissRequest = onDismiss,
		onConfirm = { entry?.let(onSubmit); entry != null },
		title = { Text(title) },
	) {
		BasicMatchEntryEditor(editingMode, { editingMode = it }) {
			OutlinedTextField(
				editingText,
				{ editingText = it },
				Modifier.fillMaxWidth(),
				singleLine = true,
				isError = entry == null,
				supportingText = if (entry == null) ({ Text(HSLang.matcher.invalid) }) else null,
			)
		}
	}
}

/**
 * Edits a matcher's entries on a keyed copy: rows can be dragged into another order, edited and
 * removed (each drawn by [item] from the entry, the list and its index), and the add button adds
 * entries of any kind. Confirm hands the new entries to [onConfirm]; dismiss drops the changes.
 */
@Composable
internal fun <E> MatcherEditorDialog(
	entries: List<E>,
	title: Component,
	addMenuOptions: List<AddMenuOption<E>>,
	onDismiss: () -> Unit,
	onConfirm: (List<E>) -> Unit,
	item: @Composable ReorderableCollectionItemScope.(E, SnapshotStateList<Keyed<E>>, Int, HapticFeedback, Boolean) -> Unit,
) {
	// The dialog edits this keyed copy; entries is left untouched, so dismissing drops every
	// change.
	val editing = entries.rememberKeyedList()
	// keys of added entries continue after the loaded ones
	var nextKey by remember { mutableLongStateOf(editing.size.toLong()) }
	FlexibleDialog(
		onDismissRequest = onDismiss,
		onConfirm = { onConfirm(editing.values); true },
		modifier = Modifier.padding(40.dp).size(800.dp, 600.dp),
		title = { Text(title) },
	) {
		Box(Modifier.fillMaxSize()) {
			val listState = rememberLazyListState()
			// Indices come from the reorder state and index editing directly; keys move with their
			// entries.
			val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
				editing.add(to.index, editing.removeAt(from.index))
			}
			val hapticFeedback = LocalHapticFeedback.current
			// The placeholder is drawn over an empty LazyColumn, which stays composed, unlike
			// ReorderableCardList.
			if (editing.isEmpty()) Text(HSLang.matcher.empty, Modifier.align(Alignment.Center))
			LazyColumn(Modifier.fillMaxSize(), listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
				// Keyed keys must be unique, since LazyColumn rejects duplicate keys. This is why
				// added entries take nextKey.
				itemsIndexed(editing, { _, keyed -> keyed.key }) { index, keyed ->
					ReorderableItem(reorderableState, keyed.key) { isDragging ->
						item(keyed.value, editing, index, hapticFeedback, isDragging)
					}
				}
			}
			// Added entries always go to the end, each with a fresh key.
			FloatingAddButton(
				Modifier.align(Alignment.BottomEnd).padding(16.dp),
				addMenuOptions = addMenuOptions,
				addAction = { editing.add(Keyed(nextKey++, it)) },
			)
		}
	}
}

/**
 * A matcher in a config row: its [entries] as one line in the box [boxModifier] sizes, and an edit
 * button that opens [dialog].
 */
@Composable
internal fun MatcherDisplayerEditor(
	entries: List<MatchEntry>,
	modifier: Modifier,
	boxModifier: RowScope.() -> Modifier,
	dialog: @Composable (onDismiss: () -> Unit) -> Unit,
) {
	// The dialog is composed only while editing, and its dismiss callback clears the flag.
	var editing by remember { mutableStateOf(false) }
	Row(modifier, verticalAlignment = Alignment.CenterVertically) {
		Box(boxModifier(), contentAlignment = Alignment.CenterStart) { MatcherText(entries) }
		MatcherEditButton { editing = true }
	}
	if (editing) dialog { editing = false }
}

/**
 * A matcher inside another editor (a map row, an add dialog, a nested entry): an outlined box with
 * [label], its [entries] as one line and an edit button that opens [dialog].
 */
@Composable
internal fun MatcherDisplayerInnerEditor(
	entries: List<MatchEntry>,
	label: @Composable () -> Unit,
	modifier: Modifier,
	dialog: @Composable (onDismiss: () -> Unit) -> Unit,
) {
	// The dialog is composed only while editing, and its dismiss callback clears the flag.
	var editing by remember { mutableStateOf(false) }
	OutlinedCard(modifier) {
		Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
			label()
			Spacer(Modifier.width(8.dp))
			Box(Modifier.weight(1f)) { MatcherText(entries) }
			MatcherEditButton { editing = true }
		}
	}
	if (editing) dialog { editing = false }
}

/**
 * An empty list shows the empty-matcher text instead of an empty line.
 */
@Composable
private fun MatcherText(entries: List<MatchEntry>) =
	Text(if (entries.isEmpty()) HSLang.matcher.empty else entries.asText(), overflow = TextOverflow.Ellipsis, maxLines = 1)

/**
 * The edit label is the icon's content description, so accessibility services can name the button.
 */
@Composable
internal fun MatcherEditButton(onClick: () -> Unit) = IconButton(onClick) { Icon(Icons.EditNote, IGLang.misc.edit.string) }
