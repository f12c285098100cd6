package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.util.Optional
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEditorDefaults
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import net.minecraft.resources.Identifier

/**
 * The row of a component edited in a dialog: its edit button opens [dialog], which closes itself
 * through the callback it is given. Whether it is open lives with the row.
 */
@Composable
internal fun DialogComponentRow(
	key: Identifier,
	removeAction: () -> Unit,
	modifier: Modifier,
	dialog: @Composable (onDismissRequest: () -> Unit) -> Unit,
) = DataComponentEntryRow(key, removeAction, modifier) {
	// The box takes the height of a standard entry, so the button sits centred at the row's end.
	Box(Modifier.height(DataComponentEditorDefaults.entrySize.height), Alignment.CenterEnd) {
		// Whether the dialog is open lives with the row, so the dialog only has to call the
		// callback it gets.
		var showDialog by remember { mutableStateOf(false) }
		IconButton({ showDialog = true }) { Icon(Icons.EditNote, null) }
		if (showDialog) dialog { showDialog = false }
	}
}

/**
 * The dialog of a component: [fields] edit a draft of [value] (the second argument sets it), which
 * is handed on only by confirm.
 */
@Composable
internal fun <T> ComponentEditorDialog(
	key: Identifier,
	value: T,
	onValueChange: (T) -> Unit,
	onDismissRequest: () -> Unit,
	modifier: Modifier = Modifier,
	fields: @Composable (editing: T, edit: (T) -> Unit) -> Unit,
) {
	// This is remembered without a key. The draft starts from value when the dialog first
	// composes, and later changes to value do not reset it.
	var editing by remember { mutableStateOf(value) }
	SimpleAlertDialog(
		onDismissRequest, {
			// Only confirm hands on the draft; a dismiss drops every edit made in the fields.
			onValueChange(editing)
			true
		},
		title = { Text(key) },
		content = { Column(modifier, Arrangement.spacedBy(12.dp), Alignment.Start) { fields(editing) { editing = it } } },
	)
}

/** A switch for [key]'s field [suffix], with its name. */
@Composable
internal fun ComponentSwitch(key: Identifier, suffix: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
	Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
		// The label is the key's name with the field's suffix.
		Text(key, suffix = suffix)
		Switch(checked, onCheckedChange)
	}

/**
 * A text field for one value of a component: a text that [parse]s hands its value to
 * [onValueChange], one that does not is shown as an error and changes nothing. A value changed from
 * outside replaces the text.
 */
@Composable
internal fun <T> ComponentValueField(
	value: T,
	onValueChange: (T) -> Unit,
	parse: (String) -> T?,
	label: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	format: (T) -> String = { it.toString() },
) {
	// The text holds raw input, which may not parse. It is kept apart from value so that invalid
	// typing stays visible.
	var text by remember { mutableStateOf(format(value)) }
	// The text is replaced only when it no longer parses to the new value. Typing "007" in an int
	// field hands on 7, and since "007" still parses to 7 the text stays "007" instead of becoming
	// "7".
	LaunchedEffect(value) {
		if (parse(text) != value) text = format(value)
	}
	OutlinedTextField(
		text,
		{
			// The text always takes the keystroke. Only a text that parses reaches onValueChange,
			// so an invalid one leaves the value as it was.
			text = it
			parse(it)?.let(onValueChange)
		},
		modifier,
		label = label,
		singleLine = true,
		isError = parse(text) == null,
	)
}

/**
 * The input is trimmed and must parse and lie in range. With a range of 0..255, "300" is an error
 * and is not handed on.
 */
@Composable
internal fun ComponentIntField(value: Int, onValueChange: (Int) -> Unit, range: IntRange, label: @Composable () -> Unit, modifier: Modifier = Modifier) =
	ComponentValueField(value, onValueChange, { it.trim().toIntOrNull()?.takeIf { v -> v in range } }, label, modifier)

/**
 * This follows the int field's rules: the text is trimmed and the parsed float must lie in range.
 */
@Composable
internal fun ComponentFloatField(
	value: Float,
	onValueChange: (Float) -> Unit,
	range: ClosedFloatingPointRange<Float>,
	label: @Composable () -> Unit,
	modifier: Modifier = Modifier,
) = ComponentValueField(value, onValueChange, { it.trim().toFloatOrNull()?.takeIf { v -> v in range } }, label, modifier)

/** An empty text stands for no value. */
@Composable
internal fun ComponentOptionalFloatField(
	value: Optional<Float>,
	onValueChange: (Optional<Float>) -> Unit,
	range: ClosedFloatingPointRange<Float>,
	label: @Composable () -> Unit,
	modifier: Modifier = Modifier,
) = ComponentValueField(
	value, onValueChange,
	{ if (it.isBlank()) Optional.empty() else it.trim().toFloatOrNull()?.takeIf { v -> v in range }?.let { v -> Optional.of(v) } },
	label, modifier,
	{ it.map(Float::toString).orElse("") },
)
