/*
 * Runs the caller's encoder with the dialect read from FormatImportExportButtonDefaults at call
 * time, then reports the result by toast. It is reached through formatExportDispatchAlt, so the
 * encoder and both toasts run inside withContext(Dispatchers.IO).
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import moe.nortemex.hiirosakura.ui.util.showErrorToast
import moe.nortemex.hiirosakura.ui.util.showSuccessToast
import moe.nortemex.nebula.serialization.ast.SyntaxDialect

/**
 * 以当前格式方言执行导出编码，失败时弹出异常的本地化消息，
 * 成功时弹出成功 toast 并关闭下拉菜单。
 */
internal suspend fun formatExportEncodeAlt(
    encode: suspend (dialect: SyntaxDialect) -> Unit,
    successMsg: String,
    expanded: MutableState<Boolean>,
) {
    runCatching { encode(FormatImportExportButtonDefaults.currentFormatDialect) }
        .onFailure { if (it is CancellationException) throw it else showErrorToast(it.localizedMessage) }
        .onSuccess {
            showSuccessToast(successMsg)
            // The dropdown is closed only after a successful encode, so a failed export leaves it
            // open.
            expanded.value = false
        }
}
