/*
 * Every 50 ms, writes the caret position as a 1-based line:column label, or start .. end when text
 * is selected, into cursorInfo until the scope is cancelled.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

private suspend fun CoroutineScope.formatCursorInfoLoop(
	layoutResult: MutableState<TextLayoutResult?>,
	state: TextFieldState,
	cursorInfo: MutableState<String>,
) {
	while (isActive) {
		// Until a layout exists, the label stays 1:1.
		cursorInfo.value = layoutResult.value?.let { layout ->
			val selectionStart = state.selection.start
			val selectionEnd = state.selection.end
			val startLine = layout.getLineForOffset(selectionStart)
			// Column is the offset minus its line's start, so offset 7 on a line starting at 5
			// shows column 3.
			val startColumn = selectionStart - layout.getLineStart(startLine)
			if (selectionStart != selectionEnd) {
				val endLine = layout.getLineForOffset(selectionEnd)
				val endColumn = selectionEnd - layout.getLineStart(endLine)
				"${startLine + 1}:${startColumn + 1} .. ${endLine + 1}:${endColumn + 1}"
			} else {
				"${startLine + 1}:${startColumn + 1}"
			}
		} ?: "1:1"
		// The suspending delay is also where cancellation stops the loop.
		delay(50.milliseconds)
	}
}
