/*
 * Edits the tooltip display component. The row's switch writes hide_tooltip at once, keeping the
 * hidden components as they are, and the edit button opens a dialog for the hidden set. The dialog
 * copies the set into a keyed list shown as reorderable cards; each card gets the list, its index
 * and the types not yet hidden. Confirm turns the list back into an ordered set together with the
 * value's hide_tooltip flag, and dismiss discards the draft.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.ReorderableCardList
import moe.nortemex.hiirosakura.util.keyOrUnknown
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values

import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.TooltipDisplay


/**
 * The tooltip display component: hide_tooltip is switched in the row, the hidden components are
 * edited in a dialog the edit button opens.
 */
@Composable
fun TooltipDisplayComponentWrapper(
	key: Identifier,
	value: TooltipDisplay,
	onValueChange: (TooltipDisplay) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		Text(key, suffix = "hide_tooltip")
		Switch(value.hideTooltip(), { onValueChange(TooltipDisplay(it, value.hiddenComponents())) })
		var showDialog by remember { mutableStateOf(false) }
		IconButton({ showDialog = true }) {
			Icon(
				Icons.EditNote, contentDescription = null
			)
		}
		if (showDialog) {
			// Closing clears the flag, which removes the dialog and its draft list.
			TooltipDisplayEditorDialog(key, value, onValueChange, { showDialog = false })
		}
	}
}

/**
 * Edits the hidden components as a reorderable list; confirm hands the new value on, dismiss drops
 * the draft.
 */
@Composable
fun TooltipDisplayEditorDialog(
	key: Identifier,
	value: TooltipDisplay,
	onValueChange: (TooltipDisplay) -> Unit,
	onDismissRequest: () -> Unit,
) {
	// The list follows the set's iteration order, which confirm then keeps.
	val list = value.hiddenComponents().toList().rememberKeyedList()
	// Keys continue after the initial entries, so an added type never reuses a row's key.
	var nextKey by remember { mutableLongStateOf(list.size.toLong()) }
	FlexibleDialog(
		onDismissRequest,
		{
			// A LinkedHashSet keeps the list's order and drops later duplicates, so [a, b, a]
			// becomes {a, b}. hide_tooltip is taken from the value passed in, not edited here.
			onValueChange(TooltipDisplay(value.hideTooltip(), list.values.toCollection(LinkedHashSet())))
			true
		},
		Modifier.padding(24.dp).size(640.dp, 560.dp),
		title = { Text(key, suffix = "hidden_components") },
	) {
		Column(Modifier.fillMaxSize(), Arrangement.spacedBy(8.dp)) {
			// The registered types not hidden yet: each row may pick one of them instead of its own.
			val availableComponents = BuiltInRegistries.DATA_COMPONENT_TYPE.filter { type -> list.none { it.value == type } }
			// Adds the first type, in registry order, that is not yet listed. The button is
			// disabled once every registered type is listed, which also keeps first() from
			// throwing on an empty list.
			Button({ list.add(Keyed(nextKey++, availableComponents.first())) }, enabled = availableComponents.isNotEmpty()) {
				Text(
					HSLang.itemEditor.addItemComponent
				)
			}
			// For each card the list hands over its scope, drag state, type and index. These,
			// together with the list and the available types, build TooltipDisplayItemContent,
			// which is then invoked as the card's content.
			ReorderableCardList(list, Modifier.fillMaxWidth().weight(1f)) { scope, feedback, source, isDragging, type, handleHovered, index ->
				with(TooltipDisplayItemContent(scope, feedback, source, isDragging, type, availableComponents, list, index, handleHovered)) {
					invoke()
				}
			}
		}
	}
}

/**
 * Shows a component type's id from keyOrUnknown on a single line, cut with an ellipsis.
 */
@Composable
internal fun ComponentTypeKeyText(type: DataComponentType<*>) {
	Text(
		type.keyOrUnknown.toString(), overflow = TextOverflow.Ellipsis, maxLines = 1
	)
}
