/*
 * Builds a config map whose values are BlockInfoMatcher, and the Compose UI that edits it.
 * configBlockInfoMatcherMap registers the map on a ConfigGroup, using a serde that goes through
 * the BlockInfoMatcher codec. BlockInfoMatcherMapConfigWrapper shows a row; clicking it opens an
 * edit dialog over the map's working entry list. In that dialog each existing value is edited in
 * place with the matcher editor. A separate add dialog collects a new key and matcher, and refuses
 * keys that are already present.
 */
package moe.nortemex.hiirosakura.config.items.matcher

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.ui.widget.ItemBrowserDefaults
import moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo.BlockInfoMatcherDisplayerInnerEditor
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.configwrapper.MapConfigWrapperDefaults
import moe.nortemex.ibukigourd.ui.configwrapper.MapEntry
import moe.nortemex.ibukigourd.ui.platformcontext.IGCompositionLocalProvider
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.item.ConfigMap

/**
 * 创建 [ConfigMap]<[BlockInfoMatcher]>，和 [configMap] 用法一样，只是元素类型是 [BlockInfoMatcher]
 */
fun configBlockInfoMatcherMap(group: ConfigGroup, name: String, defaultValue: Map<String, BlockInfoMatcher>): ConfigMap<BlockInfoMatcher> =
    group.addConfig(
        ConfigMap(
            name,
            defaultValue,
            BlockInfoMatcher::class,
            ConfigSerde.ViaCodec(BlockInfoMatcher),
        )
    )

/**
 * Every header, label and title slot has a default in the same short style, so callers only
 * override the texts they need. dialogModifier defaults to a 1000 by 800 dp dialog inset by 40 dp.
 */
@Composable
fun BlockInfoMatcherMapConfigWrapper(
    config: ConfigMap<BlockInfoMatcher>,
    editorDialogTitle: @Composable () -> Unit = { Text(InlineStyleText(config.translateText.plainText)) },
    keyHeader: @Composable BoxScope.() -> Unit = { Text("键") },
    addKeyLabel: @Composable (TextFieldLabelScope.(isError: Boolean, enteredKey: String) -> Unit) = { isError, _ ->
        Text(if (isError) "键已存在" else "键")
    },
    valueHeader: @Composable BoxScope.() -> Unit = { Text("值") },
    modifier: Modifier = Modifier,
    dialogModifier: Modifier = Modifier
        .padding(40.dp)
        .size(1000.dp, 800.dp)
) {
    // Runs with MapConfigWrapperDefaults as receiver, which brings RowWrapper, EditDialog, the
    // EditDialogContent helpers and LocalValueColumnWeight into scope unqualified.
    MapConfigWrapperDefaults.run {
        // Item icons drawn anywhere below, including inside both matcher editors, use a 32 dp
        // size.
        CompositionLocalProvider(ItemBrowserDefaults.LocalItemIconSize provides 32.dp) {
            // Whether the edit dialog is open is kept only in this composition, so it is not
            // stored in the config.
            var showEditDialog by remember { mutableStateOf(false) }
            RowWrapper(config, modifier, { showEditDialog = true })
            if (showEditDialog) {
                // EditDialog passes in data, the mutable list of keyed entries that the dialog
                // edits; closing it resets showEditDialog.
                EditDialog(config, dialogModifier, { showEditDialog = false }, editorDialogTitle) { data ->
                    var nextKey by remember { mutableLongStateOf(data.size.toLong()) }
                    // The three lambdas passed here fill, in order, the add-entry dialog, the
                    // column header and the entry list.
                    EditDialogContent(
                        Modifier.fillMaxSize(),
                        { onDismissRequest ->
                            val newKey = rememberTextFieldState("")
                            // 新键与已有条目重名时不允许添加
                            val isDuplicate = remember(newKey.text.toString()) {
                                // Only the key strings are compared, so the map values play no
                                // part. With an existing key "a", typing "a" disables confirm and
                                // turns the label into the error text.
                                data.any { it.value.key == newKey.text.toString() }
                            }
                            // Each new entry starts from BlockInfoMatcher.targetBlockMatcher until
                            // the user edits it.
                            var newValue: BlockInfoMatcher by remember { mutableStateOf(BlockInfoMatcher.targetBlockMatcher) }
                            // Confirm adds the entry only when the key is not a duplicate. The
                            // check is made twice: once through enabled and again inside onClick.
                            AlertDialog(
                                onDismissRequest = onDismissRequest,
                                confirmButton = {
                                    TextButton(
                                        onClick = {
                                            if (!isDuplicate) {
                                                // nextKey starts at the list size and goes up after
                                                // each add, because it is remembered for the whole
                                                // edit dialog. With 3 entries, the next two adds get
                                                // ids 3 and 4.
                                                data.add(Keyed(nextKey++, MapEntry(newKey.text.toString(), newValue)))
                                                // The add dialog closes only after a successful add,
                                                // so a rejected confirm leaves the user's input in
                                                // place.
                                                onDismissRequest()
                                            }
                                        },
                                        enabled = !isDuplicate
                                    ) { Text("确认") }
                                },
                                dismissButton = {
                                    TextButton(onDismissRequest) { Text("取消") }
                                },
                                title = { Text("添加条目") },
                                text = {
                                    IGCompositionLocalProvider {
                                        // Stacks the key field above the value editor.
                                        Column {
                                            // The key field is limited to a single line. Its label
                                            // gets the duplicate flag and the current text, so a
                                            // custom addKeyLabel can show either.
                                            OutlinedTextField(
                                                newKey,
                                                Modifier.fillMaxWidth(),
                                                label = { addKeyLabel(isDuplicate, newKey.text.toString()) },
                                                isError = isDuplicate,
                                                lineLimits = TextFieldLineLimits.SingleLine
                                            )
                                            // Leaves an 8 dp gap between the key field and the
                                            // value editor.
                                            Spacer(Modifier.height(8.dp))
                                            BlockInfoMatcherDisplayerInnerEditor(newValue, { newValue = it }, modifier = Modifier.fillMaxWidth())
                                        }
                                    }
                                }
                            )
                        },
                        {
                            // Shows the caller's key and value headers above the list.
                            EditDialogContentHeader(keyHeader = keyHeader, valueHeader = valueHeader)
                        },
                        { lazyListState ->
                            EditDialogContentList(data, modifier = Modifier, lazyListState = lazyListState) { value, onValueChange ->
                                BlockInfoMatcherDisplayerInnerEditor(
                                    value,
                                    onValueChange,
                                    modifier = Modifier.weight(LocalValueColumnWeight.current)
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
