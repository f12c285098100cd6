/*
 * Registers a config map that stores item-stack matchers under string keys, and shows it in the
 * config screen as a row that opens an editing dialog. configItemStackMatcherMap builds and
 * registers the config entry, and ItemStackMatcherMapConfigWrapper renders it through the
 * MapConfigWrapperDefaults helpers. While the dialog is open, the entries live in the keyed list
 * `data` handed over by EditDialog. A nested add dialog appends new entries to that list, and the
 * list slot edits existing values with the same matcher editor.
 */
package moe.nortemex.hiirosakura.config.items.matcher

import androidx.compose.foundation.LocalContextMenuRepresentation
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalLocalization
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.hiirosakura.ui.widget.ItemBrowserDefaults
import moe.nortemex.hiirosakura.ui.widget.matcher.itemstack.ItemStackMatcherDisplayerInnerEditor
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.configwrapper.MapConfigWrapperDefaults
import moe.nortemex.ibukigourd.ui.configwrapper.MapEntry
import moe.nortemex.ibukigourd.ui.platformcontext.Material3ContextMenuRepresentation
import moe.nortemex.ibukigourd.ui.platformcontext.MinecraftClipboard
import moe.nortemex.ibukigourd.ui.platformcontext.MinecraftPlatformLocalization
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.item.ConfigMap

/**
 * Builds the map with ConfigSerde.of(ItemStackMatcher) for serialization and registers it in the
 * group through let(group::addConfig). The function returns whatever addConfig returns, which the
 * declared type requires to be a ConfigMap<ItemStackMatcher>.
 */
fun configItemStackMatcherMap(
    group: ConfigGroup,
    name: String,
    defaultValue: Map<String, ItemStackMatcher>,
): ConfigMap<ItemStackMatcher> =
    ConfigMap(
        name,
        defaultValue,
        ItemStackMatcher::class,
        ConfigSerde.of(ItemStackMatcher),
    ).let(group::addConfig)

/**
 * Composes the config row and, while showEditDialog is true, the edit dialog as well. The caller
 * supplies the slots for the dialog title, the column headers and the label of the add dialog's
 * key field. The title defaults to the config's translated name as plain text.
 */
@Composable
fun ItemStackMatcherMapConfigWrapper(
    config: ConfigMap<ItemStackMatcher>,
    editorDialogTitle: @Composable () -> Unit = { Text(InlineStyleText(config.translateText.plainText)) },
    keyHeader: @Composable BoxScope.() -> Unit = {},
    addKeyLabel: @Composable TextFieldLabelScope.(isError: Boolean, key: String) -> Unit = { _, _ -> },
    valueHeader: @Composable BoxScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    dialogModifier: Modifier = Modifier.padding(40.dp).size(1000.dp, 800.dp)
) = MapConfigWrapperDefaults.run {
    // Provides an item icon size of 32.dp to everything inside, so the row, the dialog list and
    // the add dialog all pick it up from ItemBrowserDefaults.LocalItemIconSize.
    CompositionLocalProvider(ItemBrowserDefaults.LocalItemIconSize provides 32.dp) {
        // Remembered flag shared by the row, which sets it, and the dialog's dismiss callback,
        // which clears it.
        var showEditDialog by remember { mutableStateOf(false) }
        RowWrapper(
            config,
            modifier,
            remember { { showEditDialog = true } }
        )
        // The dialog is only in the composition while the flag is true. Its remembered state,
        // including nextKey, is discarded on close and rebuilt the next time it opens.
        if (showEditDialog) {
            EditDialog(
                config,
                dialogModifier,
                remember { { showEditDialog = false } },
                editorDialogTitle
            ) { data ->
                // keys of new entries continue after the existing ones
                var nextKey by remember { mutableLongStateOf(data.size.toLong()) }
                // Fills the three slots of the dialog body: the add-entry popup, the column header
                // and the scrollable list of entries.
                EditDialogContent(
                    modifier = Modifier.fillMaxSize(),
                    addPairDialog = { onDismissRequest ->
                        val newKey = rememberTextFieldState("")
                        val isDuplicate = remember(newKey.text.toString()) {
                            // Recomputed only when the typed text changes, since the text is the
                            // remember key. It compares against the keys of entries already in
                            // data. For example, with existing keys "a" and "b", typing "a" gives
                            // true and typing "c" gives false. An empty key counts as a duplicate
                            // only if some entry already has the key "".
                            data.any { item -> item.value.key == newKey.text.toString() }
                        }
                        var newValue by remember {
                            // Starts from handheldItemMatcher. With no remember key, the edits
                            // made in the editor below persist while the popup stays open.
                            mutableStateOf(
                                ItemStackMatcher.handheldItemMatcher
                            )
                        }
                        AlertDialog(
                            onDismissRequest = onDismissRequest,
                            confirmButton = {
                                TextButton(
                                    onClick = {
                                        if (!isDuplicate) {
                                            // The duplicate check is repeated here besides the
                                            // disabled button. nextKey++ gives each added row a
                                            // distinct list key after the existing ones: with 3
                                            // entries, the first addition gets key 3 and the next
                                            // gets key 4.
                                            data.add(Keyed(nextKey++, MapEntry(newKey.text.toString(), newValue)))
                                            // Closing the popup right after adding discards its
                                            // key field and matcher state.
                                            onDismissRequest()
                                        }
                                    },
                                    enabled = !isDuplicate
                                ) {
                                    // Confirm button label. The button is disabled while
                                    // isDuplicate is true.
                                    Text("Add")
                                }
                            },
                            dismissButton = {
                                TextButton(onClick = onDismissRequest) {
                                    // Cancel only dismisses the popup, so nothing is added to
                                    // data.
                                    Text("Cancel")
                                }
                            },
                            title = {
                                Text("Add entry")
                            },
                            text = {
                                CompositionLocalProvider(
                                    LocalClipboard provides MinecraftClipboard,
                                    LocalLocalization provides MinecraftPlatformLocalization,
                                    LocalContextMenuRepresentation provides Material3ContextMenuRepresentation,
                                ) {
                                    // Stacks the key field above the matcher editor, aligned to
                                    // the top start.
                                    Column(
                                        modifier = Modifier,
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Holds the new entry's key on a single line. It shows the
                                        // error state for duplicates and passes both the duplicate
                                        // flag and the current text to the caller's addKeyLabel
                                        // slot.
                                        OutlinedTextField(
                                            state = newKey,
                                            modifier = Modifier.fillMaxWidth(),
                                            label = { addKeyLabel(isDuplicate, newKey.text.toString()) },
                                            isError = isDuplicate,
                                            lineLimits = TextFieldLineLimits.SingleLine
                                        )
                                        Spacer(Modifier.height(8.dp))
                                        // Edits the pending matcher. Each change replaces
                                        // newValue, which the Add button later stores together
                                        // with the key.
                                        ItemStackMatcherDisplayerInnerEditor(
                                            value = newValue,
                                            onValueChange = { newValue = it },
                                            modifier = Modifier.fillMaxWidth(),
                                        )
                                    }
                                }
                            }
                        )
                    },
                    header = {
                        EditDialogContentHeader(
                            keyHeader = keyHeader,
                            valueHeader = valueHeader,
                        )
                    },
                    list = { lazyListState ->
                        EditDialogContentList(
                            data = data,
                            modifier = Modifier,
                            lazyListState = lazyListState,
                            valueFactory = { value, onValueChange ->
                                ItemStackMatcherDisplayerInnerEditor(
                                    value,
                                    onValueChange,
                                    modifier = Modifier.weight(LocalValueColumnWeight.current),
                                )
                            },
                        )
                    }
                )
            }
        }
    }
}
