/*
 * Registers an auto-replant entry list in a config group and draws its settings row with a
 * full-screen list editor. Opening the editor takes a keyed working copy of the config value. The
 * row editors, the add dialog and the column header all work on that copy, with three equal-weight
 * columns: target block, replant item and ground block. The shown code writes the config only in
 * the confirm callback, which clears it and re-adds the edited entries in list order.
 */
package moe.nortemex.hiirosakura.config.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.gameplay.AutoReplant
import moe.nortemex.hiirosakura.ui.widget.ItemBrowserDefaults
import moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo.BlockInfoMatcherDisplayerInnerEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.itemstack.ItemStackMatcherDisplayerInnerEditor
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.configwrapper.ListConfigWrapperDefaults
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde.ViaCodec
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Builds a ConfigList that serializes through the AutoReplant.Entry codec, hands it to
 * group.addConfig and returns whatever addConfig returns.
 */
fun configAutoReplantEntryList(
    group: ConfigGroup,
    name: String,
    defaultValue: List<AutoReplant.Entry>
): ConfigList<AutoReplant.Entry> =
    group.addConfig(ConfigList(name, defaultValue, AutoReplant.Entry::class, ViaCodec(AutoReplant.Entry)))

/**
 * Shows the config's row and, after its edit button is pressed, the editor dialog. The default
 * title is the config's translated text as plain inline text. The default dialog modifier pads by
 * 40 dp and requests a size of 1200 by 800 dp.
 */
@Composable
fun AutoReplantEntryListConfigWrapper(
    config: ConfigList<AutoReplant.Entry>,
    editorDialogTitle: @Composable (() -> Unit)? = {
        Text(InlineStyleText(config.translateText.plainText))
    },
    modifier: Modifier = Modifier,
    dialogModifier: Modifier = Modifier
        .padding(40.dp)
        .size(1200.dp, 800.dp),
) {
    // run makes ListConfigWrapperDefaults the receiver, so its members such as EditDialog,
    // EditDialogContent and LocalColumnSpacing are called below without qualification.
    ListConfigWrapperDefaults.run {
        // Every item icon drawn inside this block, including those in the matcher editors, gets
        // the 32 dp icon size.
        CompositionLocalProvider(
            ItemBrowserDefaults.LocalItemIconSize provides 32.dp,
        ) {
            // Remembered across recompositions. The row's edit button sets it to true, and
            // dismissing the dialog sets it back to false.
            var showEditDialog by remember { mutableStateOf(false) }
            ListConfigWrapperDefaults.RowWrapper(
                config = config,
                modifier = modifier,
                onEditButtonClick = { showEditDialog = true },
            )
            // Everything remembered inside this branch leaves composition when the dialog closes.
            // The next opening therefore rebuilds editingValue and nextKey from the config's value
            // at that moment.
            if (showEditDialog) {
                // The working copy the dialog edits. Items are Keyed wrappers, and the list is
                // identified by their key.
                val editingValue = config.value.rememberKeyedList()
                // keys of entries added in the dialog continue after the existing ones
                var nextKey by remember { mutableLongStateOf(editingValue.size.toLong()) }
                // The onConfirm lambda is remembered per config, so the dialog gets the same
                // callback instance unless the config itself changes.
                EditDialog(
                    config = config,
                    editingValue = editingValue,
                    dialogModifier = dialogModifier,
                    onDismissRequest = { showEditDialog = false },
                    dialogTitle = editorDialogTitle,
                    onConfirm = remember(config) {
                        { list: SnapshotStateList<Keyed<AutoReplant.Entry>> ->
                            config.clear()
                            // Destructuring drops the keys. Only the entries reach the config, in
                            // the working list's current order, so reordering or deleting in the
                            // dialog carries over.
                            list.forEach { (_, value) -> config.add(value) }
                            true
                        }
                    },
                ) {
                    // The arguments are, in order: a fill-size modifier, the content of the
                    // add-entry dialog (given its dismiss callback), the column header, and the
                    // list body (given the lazy list state).
                    EditDialogContent(
                        Modifier.fillMaxSize(),
                        { onDismissRequest ->
                            var entry by remember { mutableStateOf(AutoReplant.Entry()) }
                            // The new-entry dialog starts from a default Entry(). On confirm it
                            // appends the entry under nextKey. The postfix increment uses the
                            // current key and then advances it: with 3 original entries, the first
                            // addition gets key 3 and nextKey becomes 4.
                            SimpleAlertDialog(
                                onDismissRequest = onDismissRequest,
                                onConfirm = {
                                    editingValue.add(Keyed(nextKey++, entry))
                                    true
                                },
                                title = { Text(HSLang.autoReplant.mapEntry) },
                                content = {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.spacedBy(12.dp),
                                    ) {
                                        // Each setter is remembered without keys, yet it still
                                        // sees fresh data. It reads the delegated entry state when
                                        // it runs, replacing one field of the latest entry rather
                                        // than a stale snapshot.
                                        BlockInfoMatcherDisplayerInnerEditor(
                                            entry.targetBlock,
                                            remember { { entry = entry.copy(targetBlock = it) } },
                                            { Text(HSLang.autoReplant.mapEntryTargetBlock) },
                                            Modifier.fillMaxWidth(),
                                        )
                                        // Same pattern as above, replacing only the replant item
                                        // matcher of the pending entry.
                                        ItemStackMatcherDisplayerInnerEditor(
                                            entry.replantItem,
                                            remember { { entry = entry.copy(replantItem = it) } },
                                            { Text(HSLang.autoReplant.mapEntryReplantItem) },
                                            Modifier.fillMaxWidth(),
                                        )
                                        // Same pattern as above, replacing only the ground block
                                        // matcher of the pending entry.
                                        BlockInfoMatcherDisplayerInnerEditor(
                                            entry.groundBlock,
                                            remember { { entry = entry.copy(groundBlock = it) } },
                                            { Text(HSLang.autoReplant.mapEntryGroundBlock) },
                                            Modifier.fillMaxWidth(),
                                        )
                                    }
                                },
                            )
                        },
                        {
                            // The header uses three weight(1f) boxes spaced by LocalColumnSpacing,
                            // matching the weights, spacing and order of the editors in each row.
                            // This keeps the labels aligned above their columns.
                            EditDialogContentHeader(
                                content = {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(LocalColumnSpacing.current),
                                    ) {
                                        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                            Text(HSLang.autoReplant.mapEntryTargetBlock)
                                        }
                                        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                            Text(HSLang.autoReplant.mapEntryReplantItem)
                                        }
                                        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                            Text(HSLang.autoReplant.mapEntryGroundBlock)
                                        }
                                    }
                                },
                            )
                        },
                    ) { lazyListState ->
                        EditDialogContentList(
                            editingValue,
                            { it.key },
                            Modifier,
                            lazyListState,
                        ) { keyed, onValueChange ->
                            val value = keyed.value
                            // One row per keyed entry. Each editor reports changes through
                            // onValueChange with a rebuilt Keyed item, not by mutating the entry
                            // in place.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(LocalColumnSpacing.current),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // value is a plain val read from keyed, so the remember keys are
                                // required. Without onValueChange, keyed and value as keys, the
                                // setter would keep an earlier value. Editing one field would then
                                // write back outdated values for the other two.
                                BlockInfoMatcherDisplayerInnerEditor(
                                    value.targetBlock,
                                    remember(onValueChange, keyed, value) {
                                        { onValueChange(keyed.copyValue(value.copy(targetBlock = it))) }
                                    },
                                    modifier = Modifier.weight(1f),
                                )
                                // Same remembered setter pattern, replacing only replantItem in a
                                // copy of this row's entry.
                                ItemStackMatcherDisplayerInnerEditor(
                                    value.replantItem,
                                    remember(onValueChange, keyed, value) {
                                        { onValueChange(keyed.copyValue(value.copy(replantItem = it))) }
                                    },
                                    modifier = Modifier.weight(1f),
                                )
                                // Same remembered setter pattern, replacing only groundBlock in a
                                // copy of this row's entry.
                                BlockInfoMatcherDisplayerInnerEditor(
                                    value.groundBlock,
                                    remember(onValueChange, keyed, value) {
                                        { onValueChange(keyed.copyValue(value.copy(groundBlock = it))) }
                                    },
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
