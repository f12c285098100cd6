// Stand-in for IbukiGourd's map config editor parts: the config row with an edit button, and a
// dialog that edits a keyed working copy of the map (key field, value editor and remove button per
// row, an add button opening the caller's add dialog) and writes it back on confirm, which is
// refused while two rows share a key.
package moe.nortemex.ibukigourd.ui.configwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.compositionLocalOf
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
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.nebula.config.item.ConfigMap

data class MapEntry<V>(val key: String, val value: V)

object MapConfigWrapperDefaults {

    /** The value column's width against the key column's 1. */
    val LocalValueColumnWeight = compositionLocalOf { 1f }

    val LocalColumnSpacing = compositionLocalOf { 8.dp }

    @Composable
    fun <V : Any> RowWrapper(config: ConfigMap<V>, modifier: Modifier = Modifier, onClick: () -> Unit) =
        ConfigRowWrapper(config, modifier) {
            val value by config.asState()
            Text(IGLang.configWrapper.entries(value.size))
            IconButton(onClick) { Icon(Icons.EditNote, IGLang.misc.edit.string) }
        }

    @Composable
    fun <V : Any> EditDialog(
        config: ConfigMap<V>,
        dialogModifier: Modifier,
        onDismissRequest: () -> Unit,
        title: @Composable () -> Unit,
        content: @Composable (data: SnapshotStateList<Keyed<MapEntry<V>>>) -> Unit,
    ) {
        val data = config.value.map { (key, value) -> MapEntry(key, value) }.rememberKeyedList()
        FlexibleDialog(onDismissRequest, {
            val keys = data.map { it.value.key }
            (keys.size == keys.toSet().size).also { unique ->
                if (unique) config.value = data.associate { it.value.key to it.value.value }
            }
        }, dialogModifier, title) { content(data) }
    }

    @Composable
    fun EditDialogContent(
        modifier: Modifier,
        addPairDialog: @Composable (onDismissRequest: () -> Unit) -> Unit,
        header: @Composable () -> Unit,
        list: @Composable (LazyListState) -> Unit,
    ) = ListConfigWrapperDefaults.EditDialogContent(modifier, addPairDialog, header, list)

    @Composable
    fun EditDialogContentHeader(keyHeader: @Composable BoxScope.() -> Unit, valueHeader: @Composable BoxScope.() -> Unit) =
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(LocalColumnSpacing.current)) {
            Box(Modifier.weight(1f), Alignment.Center, content = keyHeader)
            Box(Modifier.weight(LocalValueColumnWeight.current), Alignment.Center, content = valueHeader)
            Spacer(Modifier.width(48.dp))
        }

    @Composable
    fun <V> EditDialogContentList(
        data: SnapshotStateList<Keyed<MapEntry<V>>>,
        modifier: Modifier = Modifier,
        lazyListState: LazyListState,
        valueFactory: @Composable RowScope.(value: V, onValueChange: (V) -> Unit) -> Unit,
    ) = LazyColumn(modifier, lazyListState) {
        items(data, { it.key }) { keyed ->
            fun update(change: (MapEntry<V>) -> MapEntry<V>) {
                val i = data.indexOfFirst { it.key == keyed.key }
                if (i >= 0) data[i] = data[i].copy(value = change(data[i].value))
            }
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(LocalColumnSpacing.current), Alignment.CenterVertically) {
                val key = keyed.value.key
                OutlinedTextField(
                    key, { k -> update { it.copy(key = k) } }, Modifier.weight(1f),
                    singleLine = true,
                    isError = data.count { it.value.key == key } > 1,
                    supportingText = if (data.count { it.value.key == key } > 1) ({ Text(IGLang.configWrapper.keyTaken) }) else null,
                )
                valueFactory(keyed.value.value) { v -> update { it.copy(value = v) } }
                IconButton({ data.removeAll { it.key == keyed.key } }) { Icon(Icons.delete, IGLang.misc.delete.string) }
            }
        }
    }
}
