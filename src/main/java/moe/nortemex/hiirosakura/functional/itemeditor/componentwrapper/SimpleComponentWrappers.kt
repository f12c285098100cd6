/*
 * Editors for components that hold one plain value, each drawn inside DataComponentEntryRow with
 * the component's key and remove action. Every change goes to onValueChange as it happens, with no
 * dialog or confirm step. The float and id editors keep their own text buffer, so half-typed or
 * invalid text can stay in the field, marked as an error, without reaching the value.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEditorDefaults
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.IntField
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

// The editors of components that hold one plain value, each in its row.

/** A whole number within [range]. */
@Composable
fun IntComponentWrapper(
	key: Identifier,
	value: Int,
	onValueChange: (Int) -> Unit,
	range: IntRange,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		IntField(value, onValueChange, range, Modifier.width(DataComponentEditorDefaults.entrySize.width))
	}
}

/** A number within [range]; what is not one, or out of it, shows as an error and is not taken. */
@Composable
fun FloatComponentWrapper(
	key: Identifier,
	value: Float,
	onValueChange: (Float) -> Unit,
	range: ClosedFloatingPointRange<Float>,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// The buffer is remembered per value: when a different value comes in, the text restarts
		// from its toString; while the value stays the same, whatever was typed is kept.
		var text by remember(value) { mutableStateOf(value.toString()) }
		OutlinedTextField(
			text,
			{
				text = it
				// Only text that parses and lies in range is sent. With range 0..1, "1.5" stays in
				// the field as an error and the value keeps its old number.
				it.toFloatOrNull()?.takeIf { number -> number in range }?.let(onValueChange)
			},
			Modifier.width(DataComponentEditorDefaults.entrySize.width),
			isError = text.toFloatOrNull()?.let { it !in range } ?: true,
			singleLine = true,
		)
	}
}

/**
 * A switch that passes each toggle on at once.
 */
@Composable
fun BooleanComponentWrapper(
	key: Identifier,
	value: Boolean,
	onValueChange: (Boolean) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		Switch(value, onValueChange)
	}
}

/** A text component, edited as its plain text. */
@Composable
fun TextComponentWrapper(
	key: Identifier,
	value: Component,
	onValueChange: (Component) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// The field shows the component's resolved string, and each keystroke replaces the whole
		// value with a literal component, so any styling or translation key the value had is not
		// kept.
		OutlinedTextField(
			value.string,
			{ onValueChange(Component.literal(it)) },
			Modifier.width(DataComponentEditorDefaults.entrySize.width),
			singleLine = true,
		)
	}
}

/** An id; what is not one shows as an error and is not taken. */
@Composable
fun IdentifierComponentWrapper(
	key: Identifier,
	value: Identifier,
	onValueChange: (Identifier) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		var text by remember(value) { mutableStateOf(value.toString()) }
		// Parsed again from the current buffer on each composition to drive the error flag, so
		// text kept from earlier edits is checked too.
		val parsed = runCatching { Identifier.parse(text) }.getOrNull()
		OutlinedTextField(
			text,
			{
				text = it
				runCatching { Identifier.parse(it) }.getOrNull()?.let(onValueChange)
			},
			Modifier.width(DataComponentEditorDefaults.entrySize.width),
			isError = parsed == null,
			singleLine = true,
		)
	}
}

/** One of the enum's constants. */
@Composable
fun <E : Enum<E>> EnumComponentWrapper(
	key: Identifier,
	value: E,
	onValueChange: (E) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// The selection lambda gets the chosen constant as its receiver, which is passed on
		// unchanged.
		EnumSelector(value, { onValueChange(this) }, modifier = Modifier.width(DataComponentEditorDefaults.entrySize.width))
	}
}

/** A marker: there or not, nothing to edit. */
@Composable
fun UnitComponentWrapper(
	key: Identifier,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// The row has no content of its own, only the key and the remove action.
	DataComponentEntryRow(key, removeAction, modifier) {}
}
