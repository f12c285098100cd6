/*
 * Two dialogs that edit a game text component on a local copy and hand a new component back only
 * on confirm; dismissing discards the edits. One works on the rich editor's state, the other on a
 * single line of inline style text.
 */
package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import net.minecraft.network.chat.Component

/**
 * Edits [value] with the rich text editor; confirm hands the styled text to [onValueChange].
 */
@Composable
fun RichTextEditorDialog(
	value: Component,
	onValueChange: (Component) -> Unit,
	title: @Composable () -> Unit,
	onDismissRequest: () -> Unit,
) {
	// Keyed on value, so passing in a different value rebuilds the state and drops edits that were
	// not yet confirmed.
	val state = remember(value) { RichTextEditorState(value) }
	FlexibleDialog(
		onDismissRequest,
		{
			// The confirm lambda always returns true after handing the text over.
			onValueChange(state.mcText)
			true
		},
		Modifier.padding(24.dp).size(800.dp, 600.dp),
		title,
	) {
		RichTextEditor(state)
	}
}

/**
 * Edits [value]'s text in one line, written with IbukiGourd's inline style marks; confirm hands the
 * inline style text to [onValueChange].
 */
@Composable
fun InlineStyleTextEditorDialog(
	value: Component,
	onValueChange: (Component) -> Unit,
	title: @Composable () -> Unit,
	onDismissRequest: () -> Unit,
) {
	// value.string is the plain text, so value's styles reach the field only if they are written
	// as marks within that text.
	val state = remember(value) { TextFieldState(value.string) }
	FlexibleDialog(
		onDismissRequest,
		{
			// The raw field text is wrapped in InlineStyleText exactly as typed.
			onValueChange(InlineStyleText(state.text.toString()))
			true
		},
		Modifier.padding(24.dp).width(560.dp),
		title,
	) {
		OutlinedTextField(state, Modifier.fillMaxWidth(), lineLimits = TextFieldLineLimits.SingleLine)
	}
}
