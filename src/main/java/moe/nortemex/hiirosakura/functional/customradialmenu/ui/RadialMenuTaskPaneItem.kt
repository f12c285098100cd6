/*
 * Renders one task of a custom radial menu as a card row in a reorderable lazy list.
 * RadialMenuTaskItem wraps the row in ReorderableItem, makes an interaction source for the drag
 * handle and collects its hover state, then hands everything to the private row composable. The
 * row shows the handle, the task's item icon and its name on the left, with edit, select and
 * remove buttons on the right. Select reports the row's index through onEditTask. Remove deletes
 * the task at that index from the menu and then calls CustomRadialMenuManager.save().
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.customradialmenu.CustomRadialMenu
import moe.nortemex.hiirosakura.functional.customradialmenu.CustomRadialMenuManager
import moe.nortemex.hiirosakura.functional.task.IconTickTask
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.ItemStack
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Lays out one task row inside the card. Its receiver is ColumnScope because Card's content lambda
 * runs in a ColumnScope, and index is the task's current position, which both the select and
 * remove actions act on.
 */
@Suppress("FunctionName")
@Composable
private fun ColumnScope.RadialMenuTaskPane_Item(
    scope: ReorderableCollectionItemScope,
    hapticFeedback: HapticFeedback,
    handleInteraction: MutableInteractionSource,
    isDragging: Boolean,
    keyedTask: Keyed<IconTickTask>,
    handleHovered: State<Boolean>,
    index: Int,
    customRadialMenu: CustomRadialMenu,
    onEditTask: (Int) -> Unit,
) {
    // SpaceBetween with fillMaxWidth pushes the two inner rows apart, keeping the label group at
    // the start and the action buttons at the end.
    Row(
        Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The hover value is read here, during this composition, so the handle recomposes
            // whenever the pointer enters or leaves it while the State object itself stays the
            // same.
            DragHandle(
                reorderableItemScope = scope,
                hapticFeedback = hapticFeedback,
                handleInteraction = handleInteraction,
                isHandleHovered = handleHovered.value,
                isDragging = isDragging
            )
            // Keyed on the icon, so a new ItemStack is built only when the task's icon changes,
            // not on every recomposition.
            val stack = remember(keyedTask.value.icon) { ItemStack(keyedTask.value.icon) }
            // An empty stack draws no icon, which leaves just the handle and the name.
            if (!stack.isEmpty) ItemIcon(stack)
            Text(InlineStyleText(keyedTask.value.name))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val onEdit = remember(keyedTask) {
                {

                }
            }
            // Keyed on index only: onEditTask is captured from the first composition, so a
            // different callback passed later is not picked up.
            val onSelect = remember(index) {
                {
                    // Selecting hands this row's index on; another row's selection replaces it,
                    // since only one index is held.
                    onEditTask(index)
                }
            }
            IconButton(
                modifier = Modifier.plainTooltip { Text(InlineStyleText("编辑图案")) },
                onClick = onEdit,
            ) {
                Icon(
                    painter = painterResource("/assets/hiiro-sakura/icons/icon_off-center_pixel_editor.png"),
                    contentDescription = "编辑图案"
                )
            }
            // The tooltip text and the content description are the same string, so hover users and
            // accessibility services get the same label.
            IconButton(
                modifier = Modifier.plainTooltip { Text(InlineStyleText("选择图标")) },
                onClick = onSelect
            ) {
                Icon(
                    painter = painterResource("/assets/hiiro-sakura/icons/icon_select_all.png"),
                    contentDescription = "选择图标"
                )
            }
            // Keyed on both menu and index. After a reorder moves this task to a new position, a
            // new lambda is built, so removal targets the row's current index. The task is removed
            // first and only then saved, so the saved state already reflects the removal.
            val onRemove = remember(customRadialMenu, index) {
                {
                    customRadialMenu.removeTaskAt(index)
                    CustomRadialMenuManager.save()
                }
            }
            // The task's name is passed as the button text, and onRemove is the only thing this
            // row does on removal.
            RemoveConfirmButton(
                text = keyedTask.value.name,
                onRemove = onRemove
            )
        }
    }
}

/**
 * One task row of the pane: a card that is dragged by its handle to reorder the menu's tasks.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LazyItemScope.RadialMenuTaskItem(
    index: Int,
    task: Keyed<IconTickTask>,
    tasks: List<Keyed<IconTickTask>>,
    reorderableListState: ReorderableLazyListState,
    hapticFeedback: HapticFeedback,
    menu: CustomRadialMenu,
    onEditTask: (Int) -> Unit,
) {
    // task.key ties this card to the reorderable state, so it should match the key the enclosing
    // lazy list gives this item. Otherwise drag tracking cannot follow the item as it moves.
    ReorderableItem(reorderableListState, task.key) { isDragging ->
        val scope = this
        // Remembered per item, so the same source persists across recompositions. The handle emits
        // hover interactions into it, and collectIsHoveredAsState reads them back.
        val handleInteraction = remember { MutableInteractionSource() }
        val handleHovered = handleInteraction.collectIsHoveredAsState()
        Card {
            // The State is passed rather than its value, so the hover flag is read inside the row.
            RadialMenuTaskPane_Item(scope, hapticFeedback, handleInteraction, isDragging, task, handleHovered, index, menu, onEditTask)
        }
    }
}
