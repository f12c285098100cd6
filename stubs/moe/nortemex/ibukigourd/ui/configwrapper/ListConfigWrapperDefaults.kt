// Stand-in for IbukiGourd's list config editor parts: the config row with an edit button, and a
// dialog over a keyed working copy of the list (each row the caller's editor and a remove button,
// an add button opening the caller's add dialog) that the caller writes back on confirm.
package moe.nortemex.ibukigourd.ui.configwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.nebula.config.item.ConfigList

object ListConfigWrapperDefaults {

    val LocalColumnSpacing = compositionLocalOf { 8.dp }

    @Composable
    fun <T : Any> RowWrapper(config: ConfigList<T>, modifier: Modifier = Modifier, onEditButtonClick: () -> Unit) =
        ConfigRowWrapper(config, modifier) {
            val value by config.asState()
            Text(IGLang.configWrapper.entries(value.size))
            IconButton(onEditButtonClick) { Icon(Icons.EditNote, IGLang.misc.edit.string) }
        }

    @Composable
    fun <T : Any> EditDialog(
        config: ConfigList<T>,
        editingValue: SnapshotStateList<Keyed<T>>,
        dialogModifier: Modifier,
        onDismissRequest: () -> Unit,
        dialogTitle: (@Composable () -> Unit)?,
        onConfirm: (SnapshotStateList<Keyed<T>>) -> Boolean,
        content: @Composable () -> Unit,
    ) = FlexibleDialog(onDismissRequest, { onConfirm(editingValue) }, dialogModifier, dialogTitle ?: {}, content)

    @Composable
    fun EditDialogContent(
        modifier: Modifier,
        addDialog: @Composable (onDismissRequest: () -> Unit) -> Unit,
        header: @Composable () -> Unit,
        list: @Composable (LazyListState) -> Unit,
    ) {
        var adding by remember { mutableStateOf(false) }
        Column(modifier) {
            header()
            Box(Modifier.weight(1f)) { list(rememberLazyListState()) }
            Row(Modifier.fillMaxWidth(), Arrangement.End) {
                TextButton({ adding = true }) {
                    Icon(Icons.add, null)
                    Text(IGLang.misc.add)
                }
            }
        }
        if (adding) addDialog { adding = false }
    }

    @Composable
    fun EditDialogContentHeader(content: @Composable () -> Unit) =
        Box(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { content() }

    @Composable
    fun <T> EditDialogContentList(
        editingValue: SnapshotStateList<Keyed<T>>,
        key: (Keyed<T>) -> Any,
        modifier: Modifier,
        lazyListState: LazyListState,
        itemContent: @Composable RowScope.(keyed: Keyed<T>, onValueChange: (Keyed<T>) -> Unit) -> Unit,
    ) = LazyColumn(modifier, lazyListState) {
        items(editingValue, key) { keyed ->
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(LocalColumnSpacing.current), Alignment.CenterVertically) {
                itemContent(keyed) { new ->
                    val i = editingValue.indexOfFirst { it.key == keyed.key }
                    if (i >= 0) editingValue[i] = new
                }
                IconButton({ editingValue.removeAll { it.key == keyed.key } }) { Icon(Icons.delete, IGLang.misc.delete.string) }
            }
        }
    }
}
