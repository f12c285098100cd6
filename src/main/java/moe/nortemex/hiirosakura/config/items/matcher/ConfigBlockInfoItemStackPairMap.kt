/*
 * Builds a config map whose values pair a block-info matcher with an item-stack matcher, and a
 * Compose wrapper that edits such a map in a dialog. The pair codec serializes the values. The
 * wrapper shows one row for the config, and clicking it opens an edit dialog. The dialog has a
 * header, a list of editable entries, and an add-entry dialog. All three share the `data` list
 * supplied by `EditDialog`, so new entries and edits land in that list. A single flag,
 * `reverseValueColumnOrder`, swaps the block and item columns in the header, the list rows and the
 * add dialog, but the stored pair keeps the block first.
 */
package moe.nortemex.hiirosakura.config.items.matcher

import androidx.compose.foundation.LocalContextMenuRepresentation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlin.reflect.KClass

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.hiirosakura.ui.widget.ItemBrowserDefaults
import moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo.BlockInfoMatcherDisplayerInnerEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.itemstack.ItemStackMatcherDisplayerInnerEditor
import moe.nortemex.ibukigourd.config.item.pair
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.text.InlineStyleText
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
import moe.nortemex.nebula.serialization.codec.Codec

import net.minecraft.network.chat.Component

/**
 * The companions of the two matcher types serve as element codecs, so a pair is encoded with the
 * block matcher first and the item matcher second; `configBlockInfoItemStackMap` wraps this codec
 * in a `ConfigSerde`.
 */
val BlockInfoItemStackPairCodec: Codec<Pair<BlockInfoMatcher, ItemStackMatcher>> = Codec.pair(
    BlockInfoMatcher, ItemStackMatcher
)

/**
 * Names the first element of the pair so the editing code can read `value.block`; updates still go
 * through `copy(first = …)`, so this getter must keep matching `first`.
 */
val Pair<BlockInfoMatcher, ItemStackMatcher>.block: BlockInfoMatcher
    get() = first

/**
 * Same as `block`, but for the second element; the list rows replace it with `copy(second = …)`.
 */
val Pair<BlockInfoMatcher, ItemStackMatcher>.item: ItemStackMatcher
    get() = second

/**
 * 创建一个方块信息与物品匹配器对的 [ConfigMap] 配置项并添加到 [group] 中
 * @param group 所属的 [ConfigGroup]
 * @param name 配置项的名称
 * @param defaultValue 配置项的默认值
 * @return [ConfigMap]
 */
@Suppress("UNCHECKED_CAST")
fun configBlockInfoItemStackMap(
    group: ConfigGroup,
    name: String,
    defaultValue: Map<String, Pair<BlockInfoMatcher, ItemStackMatcher>>
): ConfigMap<Pair<BlockInfoMatcher, ItemStackMatcher>> =
    group.addConfig(
        ConfigMap(
            name,
            defaultValue,
            Pair::class as KClass<Pair<BlockInfoMatcher, ItemStackMatcher>>,
            ConfigSerde.of(BlockInfoItemStackPairCodec)
        )
    )

/**
 * 方块信息与物品匹配器对的 [ConfigMap] 的包装器，点击后显示编辑对话框
 * @param config 配置项
 * @param editorDialogTitle 配置编辑对话框标题
 * @param keyHeader 键部件的 Header
 * @param keyEditorLabel 键编辑器的 Label
 * @param reverseValueColumnOrder 值的两列的顺序是否反转
 * @param blockInfoColumnWeight 方块信息列的权重
 * @param itemStackColumnWeight 物品列的权重
 * @param blockInfoHeader 方块信息列的 Header
 * @param itemStackHeader 物品列的 Header
 * @param blockInfoEditorLabel 方块信息编辑器的 Label
 * @param itemStackEditorLabel 物品编辑器的 Label
 * @param modifier Modifier
 * @param dialogModifier 对话框的 Modifier
 */
@Composable
fun BlockInfoItemStackPairMapWrapper(
    config: ConfigMap<Pair<BlockInfoMatcher, ItemStackMatcher>>,
    editorDialogTitle: @Composable () -> Unit = { Text(InlineStyleText(config.translateText.string)) },
    keyHeader: @Composable BoxScope.() -> Unit = {},
    keyEditorLabel: @Composable TextFieldLabelScope.(isDuplicate: Boolean, key: String) -> Unit = { _, _ -> },
    reverseValueColumnOrder: Boolean = false,
    blockInfoColumnWeight: Float = 1f,
    itemStackColumnWeight: Float = 1f,
    blockInfoHeader: @Composable RowScope.() -> Unit = {
        Text(HSLang.blockInfoMatcher.targetBlock, Modifier.weight(blockInfoColumnWeight), textAlign = TextAlign.Center)
    },
    itemStackHeader: @Composable RowScope.() -> Unit = {
        Text(HSLang.itemStackMatcher.handheldItem, Modifier.weight(itemStackColumnWeight), textAlign = TextAlign.Center)
    },
    blockInfoEditorLabel: @Composable () -> Unit = {},
    itemStackEditorLabel: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    dialogModifier: Modifier = Modifier.padding(40.dp).size(1000.dp, 800.dp),
) {
    // `run` makes `MapConfigWrapperDefaults` the receiver, which brings `RowWrapper`,
    // `EditDialog`, the `EditDialogContent*` helpers and their composition locals into scope.
    MapConfigWrapperDefaults.run {
        // Overrides these locals for everything below, including the dialog; the list rows read
        // `LocalValueColumnWeight` back to size the value area. Item icons in the matcher editors
        // are sized through `LocalItemIconSize`.
        CompositionLocalProvider(
            LocalValueColumnWeight provides 8f,
            ItemBrowserDefaults.LocalItemIconSize provides 32.dp
        ) {
            // Opening and closing the dialog go through this flag: the row click sets it, and the
            // dialog's dismiss callback clears it.
            var showEditDialog by remember { mutableStateOf(false) }
            // The trailing lambda is the row's click action; it only opens the dialog and changes
            // no config data.
            RowWrapper(config, modifier) { showEditDialog = true }
            if (showEditDialog) {
                // `data` is the working list of keyed entries that this dialog edits. Everything
                // inside reads and appends to this list rather than to `config` directly.
                EditDialog(config, dialogModifier, { showEditDialog = false }, editorDialogTitle) { data ->
                    var nextKey by remember { mutableLongStateOf(data.size.toLong()) }
                    // The three lambdas are passed by position: the add-entry dialog (given its
                    // dismiss callback), the column header, and the entry list (given the list's
                    // scroll state).
                    EditDialogContent(
                        Modifier.fillMaxSize(),
                        { onDismissRequest ->
                            val newKey = rememberTextFieldState("")
                            // Recomputed only when the typed text changes, and it compares against
                            // every existing entry's key. An empty key is accepted unless some
                            // entry already uses the empty string.
                            val isDuplicate = remember(newKey.text.toString()) {
                                data.any { it.value.key == newKey.text.toString() }
                            }
                            // A new entry starts with these two default matchers until the user
                            // changes them in the editors below.
                            var newItem by remember { mutableStateOf<ItemStackMatcher>(ItemStackMatcher.handheldItemMatcher) }
                            var newBlock by remember { mutableStateOf<BlockInfoMatcher>(BlockInfoMatcher.targetBlockMatcher) }
                            AlertDialog(
                                onDismissRequest = onDismissRequest,
                                confirmButton = {
                                    TextButton(onClick = {
                                        if (!isDuplicate) {
                                            // The pair is always built block-first to match the
                                            // codec and the `block`/`item` accessors, whatever the
                                            // display order.
                                            val value = newBlock to newItem
                                            // `nextKey++` hands out the current id and then
                                            // advances it, so two entries added in one session
                                            // never share an id. Closing only happens after the
                                            // entry is appended.
                                            data.add(Keyed(nextKey++, MapEntry(newKey.text.toString(), value)))
                                            onDismissRequest()
                                        }
                                    }, enabled = !isDuplicate) {
                                        // Uses the game's own translation keys for the button
                                        // labels.
                                        Text(Component.translatable("gui.ok"))
                                    }
                                },
                                dismissButton = {
                                    TextButton(onClick = onDismissRequest) {
                                        Text(Component.translatable("gui.cancel"))
                                    }
                                },
                                title = {},
                                text = {
                                    // 让对话框内的输入框使用游戏内的剪贴板、本地化与右键菜单
                                    CompositionLocalProvider(
                                        LocalClipboard provides MinecraftClipboard,
                                        LocalLocalization provides MinecraftPlatformLocalization,
                                        LocalContextMenuRepresentation provides Material3ContextMenuRepresentation
                                    ) {
                                        Column {
                                            // The key field turns red for a duplicate key. The
                                            // caller's label receives both the duplicate flag and
                                            // the current text, so it can describe the problem.
                                            OutlinedTextField(
                                                newKey,
                                                Modifier.fillMaxWidth(),
                                                label = {
                                                    keyEditorLabel(isDuplicate, newKey.text.toString())
                                                },
                                                isError = isDuplicate,
                                                lineLimits = TextFieldLineLimits.SingleLine,
                                            )
                                            Spacer(Modifier.height(8.dp))
                                            // Only the order in which the two editors appear
                                            // changes here; both branches write the same `newItem`
                                            // and `newBlock` state, so the saved pair is the same
                                            // either way.
                                            if (reverseValueColumnOrder) {
                                                ItemStackMatcherDisplayerInnerEditor(
                                                    newItem,
                                                    { newItem = it },
                                                    itemStackEditorLabel,
                                                    Modifier.fillMaxWidth()
                                                )
                                                BlockInfoMatcherDisplayerInnerEditor(
                                                    newBlock,
                                                    { newBlock = it },
                                                    blockInfoEditorLabel,
                                                    Modifier.fillMaxWidth()
                                                )
                                            } else {
                                                BlockInfoMatcherDisplayerInnerEditor(
                                                    newBlock,
                                                    { newBlock = it },
                                                    blockInfoEditorLabel,
                                                    Modifier.fillMaxWidth()
                                                )
                                                ItemStackMatcherDisplayerInnerEditor(
                                                    newItem,
                                                    { newItem = it },
                                                    itemStackEditorLabel,
                                                    Modifier.fillMaxWidth()
                                                )
                                            }
                                        }
                                    }
                                },
                            )
                        },
                        {
                            // The key header comes from the caller as given, while the value
                            // header is assembled here so its column order matches the rows below.
                            EditDialogContentHeader(
                                keyHeader = keyHeader,
                                valueHeader = {
                                    Row {
                                        // With the default headers, each header takes the same
                                        // weight as its column in the rows. Together with the
                                        // shared spacing this lines the headers up with the
                                        // editors beneath them.
                                        if (reverseValueColumnOrder) itemStackHeader() else blockInfoHeader()
                                        // Uses the same spacing local as the list rows, so a
                                        // change to it keeps headers and rows aligned.
                                        Spacer(Modifier.width(LocalColumnSpacing.current))
                                        if (reverseValueColumnOrder) blockInfoHeader() else itemStackHeader()
                                    }
                                }
                            )
                        },
                        { lazyListState ->
                            EditDialogContentList(
                                data,
                                modifier = Modifier,
                                lazyListState = lazyListState
                            ) { value, onValueChange ->
                                Row(
                                    Modifier.weight(LocalValueColumnWeight.current),
                                    Arrangement.Center,
                                    Alignment.CenterVertically
                                ) {
                                    // Each row edits one stored pair in place. Every editor
                                    // callback passes `onValueChange` a copy with only its own
                                    // half replaced, so the other matcher is kept.
                                    Row {
                                        // This mirrors the header's choice of first column. If the
                                        // two conditions differ, the headers would label the wrong
                                        // columns.
                                        if (reverseValueColumnOrder) {
                                            // Uses `itemStackColumnWeight`, the same weight as the
                                            // default item header, so the item column and its
                                            // header match in width.
                                            ItemStackMatcherDisplayerInnerEditor(
                                                value.item,
                                                { onValueChange(value.copy(second = it)) },
                                                modifier = Modifier.weight(itemStackColumnWeight)
                                            )
                                            // Same gap as in the header row, keeping the second
                                            // column under its header.
                                            Spacer(Modifier.width(LocalColumnSpacing.current))
                                            // Replaces only `first`, which is the block half read
                                            // through `value.block`.
                                            BlockInfoMatcherDisplayerInnerEditor(
                                                value.block,
                                                { onValueChange(value.copy(first = it)) },
                                                modifier = Modifier.weight(blockInfoColumnWeight)
                                            )
                                        } else {
                                            // This is the default order: block column first, with
                                            // the weight passed for it.
                                            BlockInfoMatcherDisplayerInnerEditor(
                                                value.block,
                                                { onValueChange(value.copy(first = it)) },
                                                modifier = Modifier.weight(blockInfoColumnWeight)
                                            )
                                            // Same gap as in the header row.
                                            Spacer(Modifier.width(LocalColumnSpacing.current))
                                            // Replaces only `second`, the item half, and leaves
                                            // the block matcher as it was.
                                            ItemStackMatcherDisplayerInnerEditor(
                                                value.item,
                                                { onValueChange(value.copy(second = it)) },
                                                modifier = Modifier.weight(itemStackColumnWeight)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
