package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moe.nortemex.nebula.serialization.ast.SyntaxDialect

/**
 * 切换到 IO 线程执行导出编码。
 */
internal suspend fun formatExportDispatchAlt(
    encode: suspend (dialect: SyntaxDialect) -> Unit, successMsg: String,
    expanded: MutableState<Boolean>,
) = withContext(Dispatchers.IO) { formatExportEncodeAlt(encode, successMsg, expanded) }
