package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import moe.nortemex.hiirosakura.ui.util.showErrorToast
import moe.nortemex.hiirosakura.ui.util.showSuccessToast
import moe.nortemex.nebula.serialization.ast.SyntaxDialect

/**
 * 在 IO 线程执行的导出编码块。失败时弹出错误 toast，成功后弹出成功 toast 并关闭下拉菜单。
 */
internal suspend fun formatExportEncode(
    encode: suspend (dialect: SyntaxDialect) -> Unit,
    successMsg: String,
    expanded: MutableState<Boolean>,
) {
    // runCatching also catches CancellationException; it is thrown on, so a cancelled export stops
    // the coroutine instead of showing the error toast.
    runCatching { encode(FormatImportExportButtonDefaults.currentFormatDialect) }
        .onFailure { if (it is CancellationException) throw it else showErrorToast(it.localizedMessage) }
        .onSuccess {
            showSuccessToast(successMsg)
            // The menu is closed only after a successful encode, so after a failure it stays open
            // for a retry.
            expanded.value = false
        }
}
