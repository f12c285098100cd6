/*
 * Provides an editor entry for an item's lore component: a chip shows the line count and the
 * styled lines as a tooltip, and its trailing button opens an edit dialog. The dialog copies the
 * lore lines into a keyed mutable list. The user can reorder lines by dragging, delete them, or
 * edit and add them through a rich or an inline text editor dialog. Changes stay in that list and
 * reach the caller only through the dialog's confirm lambda, which builds a new ItemLore capped at
 * 256 lines.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEditorDefaults
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.modifier.vanillaTooltip
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.InlineStyleTextEditorDialog
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.RichTextEditorDialog
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.mod.config.IGConfig
import moe.nortemex.ibukigourd.text.Texts
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.icon.defaults.dragHandle
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.fabVisibilityAnimation
import moe.nortemex.ibukigourd.ui.preset.state.rememberFabVisibilityByScroll
import moe.nortemex.ibukigourd.ui.preset.state.rememberHideActionState
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values

import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.ItemLore

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun ItemLoreComponentWrapper(
    key: Identifier,
    value: ItemLore,
    onValueChange: (ItemLore) -> Unit,
    removeAction: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.End),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    DataComponentEntryRow(
        key = key,
        removeAction = removeAction,
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        Box(
            modifier = Modifier.height(DataComponentEditorDefaults.entrySize.height)
                .padding(vertical = 4.dp)
        ) {
            // The open flag is remembered inside the Box, so it survives recomposition and keeps
            // the dialog up until it is dismissed.
            val showDialogState = remember { mutableStateOf(false) }
            // Clicking the chip body does nothing; only the trailing icon button opens the dialog.
            // The label counts styledLines(), the same list the tooltip shows.
            AssistChip(
                onClick = {},
                label = {
                    Text(
                        IGLang.configWrapper.listConfigWrapperText(value.styledLines().size),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                modifier = Modifier.fillMaxHeight().width(DataComponentEditorDefaults.entrySize.width)
                    .vanillaTooltip(value.styledLines()),
                trailingIcon = {
                    IconButton(onClick = { showDialogState.value = true }) {
                        Icon(Icons.EditNote, null)
                    }
                }
            )
            // The dialog is composed only while the flag is true. Clearing the flag removes it
            // from composition and forgets its remembered list, so each opening starts fresh from
            // the current value.
            if (showDialogState.value) {
                // The dialog title is the component key, and the title lambda is passed on to both
                // nested text editor dialogs.
                ItemLoreComponentEditDialog(value, onValueChange, {
                    Text(key)
                }, { showDialogState.value = false })
            }
        }
    }
}

@Composable
private fun ItemLoreComponentEditDialog(
    value: ItemLore,
    onValueChange: (ItemLore) -> Unit,
    title: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // New lines get keys starting at the initial list size and rising by one per added line. With
    // 3 lines at open, the first added line gets key 3 and the next gets key 4. The LazyColumn
    // keys stay distinct as long as the initial keys lie below that count.
    val editingLines = value.lines().rememberKeyedList()
    var nextKey by remember { mutableLongStateOf(editingLines.size.toLong()) }
    // Lines beyond this count are dropped on confirm and no more can be added
    val maxSize = 256
    FlexibleDialog(
        onDismissRequest,
        {
            // Only the first maxSize lines are kept. A list of 300 lines is written back as its
            // first 256. The result is converted to a mutable list before it is wrapped in a new
            // ItemLore.
            onValueChange(ItemLore(editingLines.values.take(maxSize).toMutableList()))
            true
        },
        Modifier.padding(24.dp).size(1000.dp, 720.dp),
        title,
        {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // These two states decide which editor is open. Null means closed, -1 means a new
                // line is being added, and any other value is the index of the line being edited.
                // A null inline state means the inline editor is closed.
                val editingComponentState = remember { mutableStateOf<Int?>(null) }
                val editingComponentInlineDialogState = remember { mutableStateOf<Int?>(null) }
                val lazyListState = rememberLazyListState()

                // Returns an empty literal for -1 or any index out of range, so adding a line
                // starts the editor from empty text.
                fun value(idx: Int): Component = editingLines.getOrNull(idx)?.value ?: Texts.literal("")

                // With no lines, a placeholder is shown instead of the list. The add button below
                // is still drawn, so the first line can be added.
                if (editingLines.isEmpty()) Text(
                    IGLang.misc.hasNothing,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                else {
                    val hapticFeedback = LocalHapticFeedback.current
                    // Each drag step removes the line at the source index and inserts it at the
                    // target index, then plays a tick. A long drag therefore produces one move and
                    // one tick per position crossed.
                    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
                        editingLines.add(to.index, editingLines.removeAt(from.index))
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
                    }
                    LazyColumn(
                        state = lazyListState,
                        modifier = Modifier.padding(end = if (lazyListState.canScrollBackward || lazyListState.canScrollForward) 12.dp else 0.dp).fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Rows are keyed by the line's stable key, not its position. This lets
                        // Compose and ReorderableItem track a line while it moves, and
                        // ReorderableItem must be given the same key.
                        itemsIndexed(editingLines, key = { _, item -> item.key }) { index, item ->
                            ReorderableItem(reorderableLazyListState, key = item.key) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        Icons.dragHandle,
                                        null,
                                        modifier = Modifier.draggableHandle(onDragStarted = {
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                                        })
                                    )
                                    Text(
                                        item.value,
                                        modifier = Modifier.weight(1f),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                    IconButton({
                                        // Holding the configured quick action key opens the inline
                                        // style editor; otherwise the rich editor opens. Either
                                        // way the row index is captured at click time.
                                        if (InputHandler.wasKeyPressed(IGConfig.Gui.quickActionKeyCode)) editingComponentInlineDialogState.value = index
                                        else editingComponentState.value = index
                                    }, Modifier.plainTooltip { Text(IGLang.misc.edit) }) { Icon(Icons.EditNote, null) }
                                    // Deleting by index shifts the later lines up. Their stable
                                    // keys keep the rows matched to the right lines.
                                    IconButton({ editingLines.removeAt(index) }) {
                                        Icon(
                                            Icons.delete,
                                            null,
                                            tint = MaterialTheme.colorScheme.error
                                        )
                                    }
                                }
                            }
                        }
                    }
                    VerticalScrollbar(
                        adapter = rememberScrollbarAdapter(lazyListState),
                        modifier = Modifier.align(Alignment.CenterEnd)
                    )
                }
                // The add button uses the -1 sentinel and, like the row edit button, picks the
                // editor from the quick action key.
                FloatingActionButton(
                    onClick = {
                        if (InputHandler.wasKeyPressed(IGConfig.Gui.quickActionKeyCode)) editingComponentInlineDialogState.value = -1
                        else editingComponentState.value = -1
                    },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp).size(40.dp)
                        .fabVisibilityAnimation(
                            rememberFabVisibilityByScroll(lazyListState),
                            rememberHideActionState() || editingLines.size >= maxSize
                        ),
                ) {
                    Icon(Icons.add, IGLang.misc.add.string)
                }
                // On change, a real index replaces that line through copy, which keeps its key so
                // the row stays in place. The -1 sentinel appends a new keyed line with the next
                // key. Dismissing the editor resets the state to null.
                editingComponentState.value?.let { idx ->
                    val component = value(idx)
                    RichTextEditorDialog(
                        value = component,
                        onValueChange = {
                            if (idx != -1) editingLines[idx] = editingLines[idx].copy(value = it)
                            else editingLines.add(Keyed(nextKey++, it))
                        },
                        title = title,
                        onDismissRequest = { editingComponentState.value = null }
                    )
                }
                // Same index handling as the rich editor, but for the inline style editor opened
                // through the quick action key. The two editors keep separate states, so each one
                // closes independently.
                editingComponentInlineDialogState.value?.let { idx ->
                    val component = value(idx)
                    InlineStyleTextEditorDialog(
                        value = component,
                        onValueChange = {
                            if (idx != -1) editingLines[idx] = editingLines[idx].copy(value = it)
                            else editingLines.add(Keyed(nextKey++, it))
                        },
                        title = title,
                        onDismissRequest = { editingComponentInlineDialogState.value = null }
                    )
                }
            }
        }
    )
}
