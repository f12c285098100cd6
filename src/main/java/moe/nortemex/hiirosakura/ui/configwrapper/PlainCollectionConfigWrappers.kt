package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.configwrapper.ListConfigWrapperDefaults
import moe.nortemex.ibukigourd.ui.configwrapper.MapConfigWrapperDefaults
import moe.nortemex.ibukigourd.ui.configwrapper.MapEntry
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import moe.nortemex.nebula.config.item.ConfigList
import moe.nortemex.nebula.config.item.ConfigMap

/**
 * A list config as a row with an edit button. The dialog edits a keyed copy, one [editor] per
 * element plus a remove button; the add button appends [newValue]. Confirm replaces the config's
 * list with the copy, dismiss drops it.
 */
@Composable
internal fun <T : Any> PlainListConfigWrapper(
    config: ConfigList<T>,
    newValue: T,
    header: @Composable BoxScope.() -> Unit = {},
    editor: @Composable RowScope.(value: T, onValueChange: (T) -> Unit) -> Unit,
) = ListConfigWrapperDefaults.run {
    // Held across recompositions; the dialog and its editing copy exist only while this is true.
    var showEditDialog by remember { mutableStateOf(false) }
    RowWrapper(config, onEditButtonClick = { showEditDialog = true })
    if (showEditDialog) {
        // This lives inside the if, so closing the dialog drops it from composition and the next
        // opening starts again from config.value.
        val editingValue = config.value.rememberKeyedList()
        // keys of added elements continue after the loaded ones
        var nextKey by remember { mutableLongStateOf(editingValue.size.toLong()) }
        // Confirm assigns the whole list at once, so the config sees one change rather than one
        // per edit in the dialog.
        EditDialog(
            config,
            editingValue,
            Modifier.padding(40.dp).size(600.dp, 600.dp),
            { showEditDialog = false },
            { Text(config.translateText) },
            { list -> config.value = list.values; true },
        ) {
            EditDialogContent(
                Modifier.fillMaxSize(),
                { onDismissRequest ->
                    // nothing to fill in: the new element is edited in its row
                    LaunchedEffect(Unit) {
                        // This runs in an effect keyed on Unit, so it runs once when the add
                        // content appears, not on each recomposition. nextKey++ yields the old key
                        // and then advances: with three loaded elements the first add gets key 3,
                        // the next 4.
                        editingValue.add(Keyed(nextKey++, newValue))
                        onDismissRequest()
                    }
                },
                { EditDialogContentHeader { Box(content = header) } },
            ) { lazyListState ->
                EditDialogContentList(editingValue, { it.key }, Modifier, lazyListState) { keyed, onValueChange ->
                    editor(keyed.value) { onValueChange(keyed.copy(value = it)) }
                }
            }
        }
    }
}

/**
 * A map config as a row with an edit button. The dialog edits a keyed copy, a key field and one
 * [editor] per entry; adding asks for a key not yet used and starts the entry at [newValue].
 */
@Composable
internal fun <V : Any> PlainMapConfigWrapper(
    config: ConfigMap<V>,
    newValue: V,
    keyHeader: @Composable BoxScope.() -> Unit = { Text(IGLang.configWrapper.mapKey) },
    valueHeader: @Composable BoxScope.() -> Unit = { Text(IGLang.configWrapper.mapValue) },
    keyLabel: @Composable () -> Unit = { Text(IGLang.configWrapper.mapKey) },
    editor: @Composable RowScope.(value: V, onValueChange: (V) -> Unit) -> Unit,
) = MapConfigWrapperDefaults.run {
    var showEditDialog by remember { mutableStateOf(false) }
    RowWrapper(config) { showEditDialog = true }
    // As with the list, the map dialog and its copy exist only while this is true.
    if (showEditDialog) {
        // data is the editing copy of the map. nextKey is remembered inside this content, so it
        // restarts from data.size each time the dialog opens.
        EditDialog(config, Modifier.padding(40.dp).size(600.dp, 600.dp), { showEditDialog = false }, { Text(config.translateText) }) { data ->
            var nextKey by remember { mutableLongStateOf(data.size.toLong()) }
            EditDialogContent(
                Modifier.fillMaxSize(),
                { onDismissRequest ->
                    var key by remember { mutableStateOf("") }
                    // Recomputed on every recomposition from the typed key, so the error label and
                    // the add guard follow each keystroke. An empty key is accepted as long as no
                    // entry uses it.
                    val isDuplicate = data.any { it.value.key == key }
                    // The confirm lambda short-circuits: a duplicate key adds nothing and returns
                    // false, otherwise it returns the result of data.add.
                    FlexibleDialog(
                        onDismissRequest,
                        { !isDuplicate && data.add(Keyed(nextKey++, MapEntry(key, newValue))) },
                        title = { Text(IGLang.misc.add) },
                    ) {
                        OutlinedTextField(
                            key, { key = it }, Modifier.fillMaxWidth(),
                            label = { if (isDuplicate) Text(IGLang.configWrapper.keyTaken) else keyLabel() },
                            isError = isDuplicate,
                            singleLine = true,
                        )
                    }
                },
                { EditDialogContentHeader(keyHeader, valueHeader) },
            ) { lazyListState ->
                EditDialogContentList(data, lazyListState = lazyListState) { value, onValueChange -> editor(value, onValueChange) }
            }
        }
    }
}

/**
 * A text field for a value read from text: the text is kept as typed, and only text that [parse]
 * reads reaches [onValueChange]; other text shows as an error.
 */
@Composable
internal fun <T> ParsedTextField(value: T, onValueChange: (T) -> Unit, parse: (String) -> T?, modifier: Modifier = Modifier) {
    // Remembered without a key, so a later change to value from outside does not replace the text
    // shown.
    var text by remember { mutableStateOf(value.toString()) }
    // isError parses the text again, so unparsable text shows as an error while the value keeps
    // its last parsed value.
    OutlinedTextField(
        text,
        {
            // The text is stored before parsing, so partial input like "-" or "1e" stays visible
            // even though it does not parse yet.
            text = it
            parse(it)?.let(onValueChange)
        },
        modifier,
        singleLine = true,
        isError = parse(text) == null,
    )
}
