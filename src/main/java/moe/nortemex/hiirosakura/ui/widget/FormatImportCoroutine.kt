package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import moe.nortemex.hiirosakura.ui.util.showErrorToast
import moe.nortemex.hiirosakura.ui.util.showSuccessToast
import moe.nortemex.nebula.serialization.base.SerializeElement

/**
 * Parses the field text with the current dialect and hands the element to decode; any throw from
 * parsing or decoding but a cancellation becomes an error toast instead of propagating.
 */
private suspend fun formatImport(decode: suspend (SerializeElement) -> Unit, state: TextFieldState, successMsg: String, expanded: MutableState<Boolean>) {
	runCatching {
		val element = FormatImportExportButtonDefaults.currentFormatDialect.decode(state.text.toString()).getOrThrow()
		decode(element)
	}.onSuccess {
		showSuccessToast(successMsg)
		// Collapses only after a successful import, so a failed attempt keeps the text visible for
		// editing.
		expanded.value = false
	}.onFailure {
		if (it is CancellationException) throw it
		// Only the first five lines of the stack trace are shown to keep the toast short.
		showErrorToast(it.stackTraceToString().truncateLines(5))
	}
}
