/*
 * Shows two tooltip-labelled icon buttons in a row, export first and then import. Each button only
 * sets its own remembered flag. While a flag is true, an AlertDialog is shown, and the caller's
 * callback runs only from that dialog's confirm button, after the flag is cleared.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.icon.defaults.download
import moe.nortemex.hiirosakura.ui.icon.defaults.upload
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * 通用配置导入/导出按钮
 *
 * 导出前弹出对话框选择导出格式，导入前弹出对话框确认。
 */
@Composable
fun FormatImportExportButton(
    onExport: () -> Unit,
    onImport: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Two separate flags, kept across recompositions by remember, so both dialogs could be open at
    // once.
    var showExportDialog by remember { mutableStateOf(false) }
    var showImportDialog by remember { mutableStateOf(false) }
    if (showExportDialog) {
        // Dismissing the dialog from outside or with cancel only clears the flag and never calls
        // onExport.
        AlertDialog(
            onDismissRequest = { showExportDialog = false },
            title = { Text(HSLang.common.exportAsFormat) },
            text = { FormatImportExportButtonDefaults.FormatSelector(Modifier.fillMaxWidth()) },
            confirmButton = { TextButton(onClick = { showExportDialog = false; onExport() }) { Text(IGLang.misc.confirm) } },
            dismissButton = { TextButton(onClick = { showExportDialog = false }) { Text(IGLang.misc.cancel) } }
        )
    }
    // Only the Row gets the caller's modifier; the dialogs are placed in their own windows.
    Row(modifier = modifier) {
        TipBox(
            tooltip = {
                Text(HSLang.common.exportAsFormat)
            }
        ) {
            IconButton(onClick = { showExportDialog = true }) {
                // The content description is null, so the tooltip is the only label for the
                // button.
                Icon(Icons.upload, null)
            }
        }
        TipBox(
            tooltip = {
                Text(HSLang.common.importFromFormat)
            }
        ) {
            IconButton(onClick = { showImportDialog = true }) {
                Icon(Icons.download, null)
            }
        }
    }
    if (showImportDialog) {
        // This dialog has no title or body text, only confirm and cancel.
        AlertDialog(
            onDismissRequest = { showImportDialog = false },
            confirmButton = {
                TextButton(onClick = { showImportDialog = false; onImport() }) { Text(IGLang.misc.confirm) }
            },
            dismissButton = {
                TextButton(onClick = { showImportDialog = false }) { Text(IGLang.misc.cancel) }
            }
        )
    }
}
