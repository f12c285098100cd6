/*
 * Renders the task pane for one radial menu: a header row with the menu's shortcut chip and
 * buttons to create or import tasks, then a reorderable, scrollable list of its tasks. Every
 * change (drag reorder, edit, add or import) mutates the menu in place and then calls
 * CustomRadialMenuManager.save(), so each edit is saved straight away. Local remembered flags
 * decide which dialog is open. The task being edited is tracked by its list index, with -1 meaning
 * none.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.rememberReorderableLazyListState
import moe.nortemex.hiirosakura.functional.customradialmenu.CustomRadialMenu
import moe.nortemex.hiirosakura.functional.customradialmenu.CustomRadialMenuManager
import moe.nortemex.hiirosakura.functional.task.IconTickTask
import moe.nortemex.hiirosakura.functional.task.ui.TaskEditorDialog
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.KeybindAssistChip
import moe.nortemex.ibukigourd.ui.preset.Text

@Composable
fun RadialMenuTaskPane(
    menu: CustomRadialMenu?,
    menuKey: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both the menu and its key must be present. Otherwise a placeholder fills the pane, and
        // the return leaves the whole function, because Column's content lambda is inline. The
        // dialog state below is then never created.
        if (menu == null || menuKey == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(component = Translatable("ibukigourd.misc.has_nothing"), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            return
        }

        // These flags are remembered at this position in the composition, so they survive
        // recomposition while the pane stays on a real menu.
        var showNewTaskDialog by remember { mutableStateOf(false) }
        var showImportDialog by remember { mutableStateOf(false) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            KeybindAssistChip(
                menu.shortcuts,
                Modifier.width(280.dp),
            )
            // The weighted spacer takes up the leftover width, pushing both buttons to the right
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            FilledTonalButton(
                onClick = { showNewTaskDialog = true },
            ) {
                Text("新建任务")
            }
            FilledTonalButton(
                onClick = { showImportDialog = true },
            ) {
                Text("从其他菜单导入")
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (menu.getTasks().isEmpty()) {
                Text(
                    component = Translatable("ibukigourd.misc.has_nothing"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else {
                // Holds -1 while no task is being edited. Any non-negative value opens the editor
                // for the task at that index.
                var editingTaskIndex by remember { mutableStateOf(-1) }
                val lazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
                val hapticFeedback = LocalHapticFeedback.current
                // The move callback receives list positions. It reorders the menu's tasks, saves
                // right away, and gives a haptic tick. Each move reported during a drag therefore
                // causes its own save.
                val reorderableListState = rememberReorderableLazyListState(lazyListState) { from, to ->
                    menu.moveTask(from.index, to.index)
                    CustomRadialMenuManager.save()
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
                }
                // Room for the scrollbar is reserved only when the list can scroll in either
                // direction. The 12dp end padding keeps items out from under the scrollbar drawn
                // at the box's right edge.
                val shouldShowScrollbar = lazyListState.canScrollBackward || lazyListState.canScrollForward

                LazyColumn(
                    modifier = Modifier
                        .padding(end = if (shouldShowScrollbar) 12.dp else 0.dp)
                        .fillMaxSize(),
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Items are keyed by task.key so the reorderable state can follow an item as
                    // it moves. LazyColumn requires these keys to be unique within the list.
                    itemsIndexed(menu.getTasks(), key = { _, task -> task.key }) { index, task ->
                        RadialMenuTaskItem(
                            index = index,
                            task = task,
                            tasks = menu.getTasks(),
                            reorderableListState = reorderableListState,
                            hapticFeedback = hapticFeedback,
                            menu = menu,
                            onEditTask = { idx -> editingTaskIndex = idx },
                        )
                    }
                }

                VerticalScrollbar(
                    adapter = rememberScrollbarAdapter(lazyListState),
                    modifier = Modifier.align(Alignment.CenterEnd),
                )

                if (editingTaskIndex >= 0) {
                    // getOrNull covers an index that no longer exists, for example after the list
                    // has shrunk. In that case nothing is shown and the state is reset.
                    val editingTask = menu.getTasks().getOrNull(editingTaskIndex)
                    if (editingTask != null) {
                        // The editor works on the task's value. On confirm, the task at the same
                        // index is replaced, saved, and the editor closes.
                        TaskEditorDialog(
                            task = editingTask.value,
                            title = { Text("编辑任务") },
                            onDismiss = { editingTaskIndex = -1 },
                            onConfirm = { newTask ->
                                menu.updateTask(editingTaskIndex, newTask)
                                CustomRadialMenuManager.save()
                                editingTaskIndex = -1
                            },
                        )
                    } else {
                        // Writing the state during composition triggers a recomposition in which
                        // no editor is shown.
                        editingTaskIndex = -1
                    }
                }
            }
        }

        // A new task starts from IconTickTask.empty and is appended through addTask only when the
        // dialog is confirmed. Dismissing it only closes it.
        if (showNewTaskDialog) {
            TaskEditorDialog(
                task = IconTickTask.empty,
                title = { Text("新建任务") },
                onDismiss = { showNewTaskDialog = false },
                onConfirm = { newTask ->
                    menu.addTask(newTask)
                    CustomRadialMenuManager.save()
                    showNewTaskDialog = false
                },
            )
        }
        if (showImportDialog) {
            // The import closes the dialog once the tasks are added and saved.
            ImportTasksDialog(onDismiss = { showImportDialog = false }) { newTasks ->
                newTasks.forEach(menu::addTask)
                // A single save after the loop saves the whole batch. The imported tasks are
                // appended in the order they were received.
                CustomRadialMenuManager.save()
                showImportDialog = false
            }
        }
    }
}
