/*
 * Renders the saved item stacks as rows of a reorderable lazy list, each a card with a drag
 * handle, icon, name and action buttons. ItemStackListItem drops stacks the filter rejects, wraps
 * the rest in a ReorderableItem keyed by the stack's stable key, and creates the handle's hover
 * state before handing everything to ItemStackRowContent. The row's buttons write shared state:
 * ItemSettings.icon, the ItemStackManager.items list (removal by position) and editingItemIndex,
 * which marks the stack being edited. Copying and setting the icon each confirm with a toast from
 * itemEditorNotify.
 */
package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * One saved stack's row of the list, reordered by its drag handle; not shown when [filter] refuses
 * the stack.
 */
@Composable
fun LazyItemScope.ItemStackListItem(
    index: Int,
    itemStack: Keyed<ItemStack>,
    filter: (ItemStack) -> Boolean,
    state: ReorderableLazyListState,
    hapticFeedback: HapticFeedback,
    editingItemIndex: MutableState<Int?>,
) {
    // Returning before ReorderableItem means a refused stack emits nothing at all, so it shows no
    // row and cannot be dragged.
    if (!filter(itemStack.value)) return
    // The row is tracked by the stack's key rather than its position, so a drag follows the same
    // stack even as indexes shift.
    ReorderableItem(state, key = itemStack.key) { isDragging ->
        val handleInteraction = remember { MutableInteractionSource() }
        // The interaction source is remembered so hover tracking survives recomposition; the
        // DragHandle receives both the source and its current hover value.
        val handleHovered = handleInteraction.collectIsHoveredAsState()
        Card(Modifier.fillMaxWidth()) {
            // Passing the ReorderableItem scope down lets the handle inside the row start drags
            // for this item.
            ItemStackRowContent(itemStack.value, index, this@ReorderableItem, hapticFeedback, handleInteraction, handleHovered, isDragging, editingItemIndex)
        }
    }
}

/** A toast: [item]'s icon and [text]. */
private fun itemEditorNotify(text: Component, item: ItemStack) = ToastHandler.showContent {
    // The toast shows a 24 dp icon beside the message, vertically centred.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        ItemIcon(itemStack = item, modifier = Modifier.size(24.dp))
        Text(text)
    }
}

/**
 * 物品条目：左侧为拖拽手柄、图标与名称；右侧操作依次为复制到剪贴板与给予（仅创造）、设为图标、编辑、移除。
 */
@Composable
private fun ColumnScope.ItemStackRowContent(
    item: ItemStack,
    index: Int,
    reorderableItemScope: ReorderableCollectionItemScope,
    hapticFeedback: HapticFeedback,
    handleInteraction: MutableInteractionSource,
    handleHovered: State<Boolean>,
    isDragging: Boolean,
    editingItemIndex: MutableState<Int?>,
) {
    // SpaceBetween pushes the handle, icon and name group to the left edge and the action buttons
    // to the right.
    Row(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DragHandle(
                reorderableItemScope = reorderableItemScope,
                hapticFeedback = hapticFeedback,
                handleInteraction = handleInteraction,
                isHandleHovered = handleHovered.value,
                isDragging = isDragging,
            )
            ItemIcon(itemStack = item, showTooltip = true, scale = 1f)
            // 名称的悬停事件（文本/物品/实体）由 Text 自行转换为提示框
            Text(item.styledHoverName)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The copy and give buttons are shown only when a player exists and is in creative mode; a null
            // player, before joining a world, hides it.
            if (mc.player?.isCreative == true) {
                // The lambda is remembered per stack, so a new closure is built only when the row
                // shows a different stack.
                val copyToClipboard = remember(item) {
                    {
                        // The clipboard receives the stack as a give command, then a toast names
                        // the copied stack.
                        mc.keyboardHandler.clipboard = item.asCommand()
                        itemEditorNotify(HSLang.itemEditor.toastCopyClipboard, item)
                    }
                }
                Button(onClick = copyToClipboard) {
                    Text("复制剪贴板")
                }
                // 放入创造模式物品栏
                Button(onClick = { mc.player?.addCreativeItem(item) }) {
                    Text("给予")
                }
            }
            // Keyed on the row scope and the stack, the action always stores the stack this row
            // currently shows.
            val setIconAction = remember(this, item) {
                {
                    // Storing the stack in ItemSettings.icon comes before the toast, so the
                    // success message follows the write.
                    ItemSettings.icon = item
                    itemEditorNotify(HSLang.itemEditor.iconSettings.success, item)
                }
            }
            IconButton(
                onClick = setIconAction,
                modifier = Modifier.plainTooltip {
                    Text(InlineStyleText(HSLang.itemEditor.iconSettings.hover.string))
                }
            ) {
                Text("图标")
            }

            // Setting editingItemIndex to this row's index selects it for editing; because the
            // lambda is keyed on index, a stack dragged from position 3 to 1 gets a new lambda
            // that writes 1.
            val editAction = remember(index) {
                {
                    editingItemIndex.value = index
                }
            }
            IconButton(
                onClick = editAction,
                modifier = Modifier.plainTooltip {
                    Text(InlineStyleText(HSLang.itemEditor.editState.editHover.string))
                }
            ) {
                Text("编辑")
            }
            // The index is a position in ItemStackManager.items, so it must match the stack's
            // place in that list. With five stacks, removing index 2 shifts the former index 3
            // down to 2, and that row's remembered lambdas are rebuilt with the new index.
            val removeItemAction: () -> Unit = remember(index) {
                {
                    ItemStackManager.items.removeAt(index)
                }
            }
            // 移除前需要确认
            Box(
                modifier = Modifier.plainTooltip {
                    // The tooltip sits on a wrapping Box rather than on the confirm button itself.
                    Text(InlineStyleText("移除"))
                }
            ) {
                // Removal runs only through onRemove, so the stack leaves the list only after the
                // button calls it.
                RemoveConfirmButton(
                    text = Translatable("hiirosakura.item_editor.remove_confirm").string,
                    onRemove = removeItemAction,
                )
            }
        }
    }
}
