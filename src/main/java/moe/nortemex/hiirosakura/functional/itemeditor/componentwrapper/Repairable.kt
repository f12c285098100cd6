/*
 * Shows and edits a Repairable component, whose items are either a named item tag or a direct list
 * of items. RepairableComponentWrapper draws the current value in an entry row and opens
 * RepairableEditorDialog. The dialog keeps a draft made of a keyed snapshot list of items, a
 * chosen tag and a mode flag, and builds a new Repairable for onValueChange only on confirm. In
 * registry mode the list grows through an item picker or by merging a tag's items, and shrinks
 * through remove buttons that appear on hovered grid cards; in tag mode one tag is chosen. Smaller
 * helpers draw translated labels, "#"-prefixed tag rows and tooltips of up to 20 item icons.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.ui.widget.ItemSelector
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.enchantment.Repairable
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text as ComponentText

// region Repairable

/**
 * The repairable component: the row shows its tag or how many items it lists (their icons as the
 * tooltip), the edit button opens the editor of its items.
 */
@Composable
fun RepairableComponentWrapper(
    key: Identifier,
    value: Repairable,
    onValueChange: (Repairable) -> Unit,
    removeAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row's content depends on the holder set's kind: a named set shows its tag, and any other
    // set shows its entry count with the items' icons as the tooltip.
    DataComponentEntryRow(key, removeAction, modifier) {
        when (val items = value.items()) {
            is HolderSet.Named -> TagRow(items.key())
            else -> Text(IGLang.configWrapper.entries(items.size()), Modifier.plainTooltip { ItemsTooltipContent(items) })
        }
        // Only the dialog's dismiss callback clears this flag. The dialog's remembered draft
        // leaves composition with it, so each opening starts again from the value the component
        // holds at that moment.
        var showDialog by remember { mutableStateOf(false) }
        IconButton({ showDialog = true }) { EditIcon() }
        if (showDialog) {
            RepairableEditorDialog(key, value, onValueChange, { showDialog = false })
        }
    }
}

/**
 * Edits the items: listed (added one by one with the item picker, or all of a tag's at once, and
 * removed by the button their card shows while hovered), or an item tag. Confirm hands the new
 * value on, dismiss drops the draft.
 */
@Composable
fun RepairableEditorDialog(
    key: Identifier,
    value: Repairable,
    onValueChange: (Repairable) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Collects every tag key of the item registry once per dialog. Both tag selectors offer these
    // keys; firstTag is null only when the registry has no item tags.
    val itemTags = remember { BuiltInRegistries.ITEM.tags.map { it.key() }.toList() }
    val firstTag = itemTags.firstOrNull()
    // A tag opens on itself, a list on the registry mode (with the first tag ready for the tag mode).
    var tag: TagKey<Item>? by remember { mutableStateOf((value.items() as? HolderSet.Named)?.key() ?: firstTag) }
    // True means registry mode. A tag value gives tag = its key and mode false. A list value with
    // at least one item tag gives tag = firstTag and mode true. With no tags at all, tag is null
    // and mode is true.
    var mode by remember { mutableStateOf(value.items() !is HolderSet.Named || tag == null) }
    // A tag's items are listed too, so switching to the registry mode starts from them.
    val items = value.items().map { it.value() }.rememberKeyedList()
    // This counter is only ever incremented, so the keys it hands to added entries never repeat
    // among themselves. The grid below uses those keys as item keys, and lazy grids need unique
    // keys.
    var nextKey by remember { mutableLongStateOf(items.size.toLong()) }
    FlexibleDialog(
        onDismissRequest,
        {
            // On confirm the draft entries are wrapped as registry holders, in their current
            // order, into a direct set.
            val list = HolderSet.direct(items.values.map { BuiltInRegistries.ITEM.wrapAsHolder(it) })
            // Registry mode saves the direct list. Tag mode saves the chosen tag's set and falls
            // back to the list only when tag is null, so list edits are dropped. For example,
            // adding three items and then switching to the tag mode saves the tag.
            onValueChange(Repairable(if (mode) list else tag?.let { BuiltInRegistries.ITEM.getTagOrEmpty(it) } ?: list))
            true
        },
        Modifier.padding(24.dp).size(640.dp, 600.dp),
        title = { ComponentText(key) },
    ) {
        Column(Modifier.fillMaxSize()) {
            // Without any tag only the registry mode can be used.
            if (firstTag != null) {
                SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                    // itemShape(index, 2) rounds the outer ends of the two segments. Each segment
                    // only sets mode, and the AnimatedContent below swaps the body to match.
                    SegmentedButton(mode, { mode = true }, SegmentedButtonDefaults.itemShape(0, 2), Modifier.weight(1f)) { FromRegistryText() }
                    SegmentedButton(!mode, { mode = false }, SegmentedButtonDefaults.itemShape(1, 2), Modifier.weight(1f)) { FromTagText() }
                }
            }
            Spacer(Modifier.height(12.dp))
            AnimatedContent(mode, label = "ModeSlide") { registryMode ->
                if (registryMode) {
                    Column {
                        // The header holds the item picker, its label and, when any tag exists, a
                        // tag selector that takes the rest of the width through weight(1f).
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The picker's item is added to the list; items already listed are skipped.
                            ItemSelector(Items.AIR, { item ->
                                if (items.none { it.value == item }) items.add(Keyed(nextKey++, item))
                            })
                            AddFromRegistryText()
                            if (firstTag != null) {
                                // Picking a tag adds the items of it not listed yet, in its order.
                                Selector(firstTag, { added ->
                                    added.getItems().forEach { item ->
                                        if (items.none { it.value == item.value() }) items.add(Keyed(nextKey++, item.value()))
                                    }
                                }, itemTags, content = { AddFromTagText(it) }, itemContent = { item, first -> ItemRow(item, first) }, modifier = Modifier.weight(1f))
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                        ItemsText()
                        // The grid area keeps a fixed 400dp height whether the list is empty or
                        // not; an empty list shows a placeholder text instead of the grid.
                        Box(Modifier.fillMaxWidth().height(400.dp)) {
                            if (items.isEmpty()) {
                                Text(IGLang.misc.hasNothing, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            } else {
                                // Adaptive(48.dp) fits as many columns of at least 48dp as the
                                // width allows, matching the 48dp cards.
                                LazyVerticalGrid(GridCells.Adaptive(48.dp), Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                    // Using Keyed.key as the item key keeps each card's remembered
                                    // hover source with its entry when an earlier entry is
                                    // removed. The content looks the entry up again by index.
                                    itemsIndexed(items, { _, keyed -> keyed.key }) { index, _ ->
                                        RepairableItemsIndexedContent(items, items, index)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // tag is null only when the value is a list and no item tag exists. In that
                    // case mode starts true and the switch is hidden, so this branch is never
                    // shown without a tag.
                    tag?.let { selected ->
                        Selector(selected, { tag = it }, itemTags, content = { TagRow(it) }, itemContent = { item, first -> ItemRow(item, first) })
                    }
                }
            }
        }
    }
}

/**
 * One grid card. The call site passes the same list as both items and itemsState: the first is
 * read at index, the second is handed on for removal.
 */
@Composable
private fun LazyGridItemScope.RepairableItemsIndexedContent(
    items: List<Keyed<Item>>,
    itemsState: SnapshotStateList<Keyed<Item>>,
    index: Int,
) {
    val (_, item) = items[index]
    // Each card remembers its own source. hoverable feeds hover events into it, and
    // collectIsHoveredAsState turns them into the state that swaps the card body.
    val source = remember { MutableInteractionSource() }
    val hovered by source.collectIsHoveredAsState()
    OutlinedCard(
        // The tooltip shares the hover source with the card
        modifier = Modifier.size(48.dp).hoverable(source).plainTooltip(source, ItemEditorColumnContent(item))
    ) {
        RepairableHolderSetItemContent(hovered, itemsState, index, item)
    }
}

/**
 * Card body: the item's icon, swapped for a remove button while the card is hovered.
 */
@Composable
private fun ColumnScope.RepairableHolderSetItemContent(
    hovered: Boolean,
    items: SnapshotStateList<Keyed<Item>>,
    index: Int,
    item: Item,
) {
    // The 6dp padding inside the 48dp card leaves 36dp for the icon or the remove button.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(6.dp),
        contentAlignment = Alignment.Center,
        content = {
            // Swaps the item icon for a remove button while the card is hovered
            AnimatedContent(
                targetState = hovered,
                modifier = Modifier.fillMaxSize(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.Center,
                label = "ItemRemoveButton",
                content = { hovered ->
                    if (hovered) {
                        // Keying remember on items and index rebuilds the click action whenever
                        // this card's index changes, such as after an earlier entry is removed, so
                        // the action does not keep a stale index.
                        RemoveButton(onClick = remember(items, index) { RemoveItemAction(items, index) })
                    } else {
                        // ItemStack(item) holds a count of 1, and the count overlay is turned off
                        // because the component stores item types, not stacks.
                        ItemIcon(itemStack = ItemStack(item), showCount = false, scale = 1.0f)
                    }
                }
            )
        }
    )
}

/** The item registry's values of the tag, in its order. */
private fun TagKey<Item>.getItems(): Iterable<Holder<Item>> = BuiltInRegistries.ITEM.getTagOrEmpty(this)

// endregion Repairable

@Composable
fun EditIcon() {
    // The null content description gives the icon no accessibility label.
    Icon(Icons.EditNote, null)
}

@Composable
fun FromRegistryText() {
    // Each label helper below passes one fixed translation key through TranslatedText, which wraps
    // it in Translatable.
    TranslatedText("hiirosakura.item_editor.from_registry")
}

@Composable
fun FromTagText() {
    TranslatedText("hiirosakura.item_editor.from_tag")
}

@Composable
fun RowScope.AddFromRegistryText() {
    TranslatedText("hiirosakura.item_editor.add_from_registry")
}

/**
 * NoContent and NoContentAlt emit no UI.
 */
@Composable
fun NoContent() {
}

@Composable
fun NoContentAlt() {
}

@Composable
fun AddFromTagText(tag: TagKey<Item>) {
    TranslatedText("hiirosakura.item_editor.add_from_tag")
}

@Composable
fun ItemsText() {
    TranslatedText("hiirosakura.item_editor.items")
}

@Composable
private fun TranslatedText(key: String) {
    Text(Translatable(key))
}

@Composable
private fun ItemsTooltipContent(types: Iterable<Holder<Item>>) {
    // count() walks the whole iterable, and it is called again for the ellipsis check, so a tag's
    // set is walked twice per tooltip. With 25 items, 20 icons and "..." are shown; with exactly
    // 20, no ellipsis appears.
    if (types.count() == 0) {
        TranslatedText("ibukigourd.misc.has_nothing")
    } else {
        FlowRow(
            Modifier
                .widthIn(max = 320.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Shows at most 20 items; an ellipsis marks that there are more
            types.take(20).forEach { item ->
                ItemIcon(ItemStack(item.value()))
            }
            if (types.count() > 20) {
                Text("...")
            }
        }
    }
}

@Composable
fun TagRow(tag: TagKey<Item>) {
    // Shows "#" followed by the tag's location, kept to one line with an ellipsis. The tooltip
    // lists the tag's items from the registry.
    Row(
        Modifier.plainTooltip { ItemsTooltipContent(tag.getItems()) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text("#${tag.location()}", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

@Composable
fun ItemRow(item: TagKey<Item>, first: Boolean) {
    // Draws the same "#" label and tooltip as TagRow, but without the one-line limit; both
    // selectors here use it for their entries.
    Row(
        Modifier.plainTooltip { ItemsTooltipContent(item.getItems()) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text("#${item.location()}")
    }
}
