/*
 * Reads the clipboard text, parses it as JSON and passes the element to the caller's decode. A
 * failure in any of these steps shows an error toast; otherwise a success toast is shown.
 */
package moe.nortemex.hiirosakura.ui.widget

import kotlin.coroutines.cancellation.CancellationException
import moe.nortemex.hiirosakura.ui.util.showErrorToast
import moe.nortemex.hiirosakura.ui.util.showSuccessToast
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.json.JsonDialect

/**
 * 将剪切板文本解析为 [SerializeElement] 并应用，对结果弹出 Toast。
 */
internal suspend fun formatImportRun(
    decode: suspend (SerializeElement) -> Unit,
    successMsg: String,
) {
    runCatching {
        val text = mc.keyboardHandler.clipboard
        // getOrThrow turns a parse failure into the runCatching failure, so decode is never called
        // after a failed parse.
        val element = JsonDialect.decode(text).getOrThrow()
        decode(element)
    }.onSuccess {
        showSuccessToast(successMsg)
    }.onFailure {
        if (it is CancellationException) throw it
        showErrorToast(it.stackTraceToString().truncateLines(5))
    }
}
