/*
 * Builds the quick task screen's content: a full-size box with a radial menu of every task in
 * TaskManager, a hint line, and a delete confirmation or task editor dialog when one is requested.
 * Menu clicks set two pieces of remembered state, the task waiting for deletion and the editor
 * state. Each dialog shows only while its state is non-null, and dismissing it sets that state
 * back to null. Deletes and edits find the task's current index in TaskManager by its key at the
 * moment of the change, so a list that changed since the click is handled.
 */
package moe.nortemex.hiirosakura.functional.task

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.task.ui.TaskEditorDialog
import moe.nortemex.hiirosakura.ui.widget.radialmenu.RadialMenu
import moe.nortemex.hiirosakura.ui.widget.radialmenu.rememberRadialMenuState
import moe.nortemex.ibukigourd.input.MouseButton
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.closeScreen
import moe.nortemex.ibukigourd.ui.platformcontext.IbukiGourdTheme
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.toComposeColor
import net.minecraft.world.item.ItemStack

/**
 * A composable lambda with no parameters, kept as a top-level value. All of its data comes from
 * TaskManager and QuickTickTaskExecuteScreen.
 */
@Suppress("ktlint")
internal val quickTickTaskExecuteContent: @Composable () -> Unit = {
    IbukiGourdTheme(
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Non-null while the editor dialog is open. remember keeps it across
                // recompositions, and setting it to null closes the dialog.
                var editorState: TaskEditorState? by remember { mutableStateOf(value = null) }
                // The task picked by a middle click. The confirmation dialog is shown while this
                // holds a value.
                var deletingTask: Keyed<KeybindTickTask>? by remember { mutableStateOf(value = null) }
                // The task list is copied again on each recomposition, so the menu works on a
                // fixed list for that pass.
                val totalTask = TaskManager.taskList.toList()
                val state = rememberRadialMenuState()

                // Every size, the page size and every colour come from QuickTickTaskExecuteScreen.
                // The Float sizes become dp here, and the Int colours pass through toComposeColor.
                RadialMenu(
                    totalTask,
                    innerRadius = QuickTickTaskExecuteScreen.innerRadius.dp,
                    outerRadius = QuickTickTaskExecuteScreen.outerRadius.dp,
                    optionRadius = QuickTickTaskExecuteScreen.optionRadius.dp,
                    optionDistanceRatio = QuickTickTaskExecuteScreen.gapDistance,
                    cornerRadius = QuickTickTaskExecuteScreen.cornerRadius.dp,
                    optionsPerPage = QuickTickTaskExecuteScreen.singlePageMaxCount,
                    outerColor = QuickTickTaskExecuteScreen.outerColor.toComposeColor(),
                    innerColor = QuickTickTaskExecuteScreen.innerColor.toComposeColor(),
                    idleBorderColor = QuickTickTaskExecuteScreen.idleBorderColor.toComposeColor(),
                    selectedOuterColor = QuickTickTaskExecuteScreen.outerSelectedColor.toComposeColor(),
                    selectedInnerColor = QuickTickTaskExecuteScreen.innerSelectedColor.toComposeColor(),
                    selectedBorderColor = QuickTickTaskExecuteScreen.selectedBorderColor.toComposeColor(),
                    borderWidth = QuickTickTaskExecuteScreen.borderWidth.dp,
                    onClick = { keyedTask: Keyed<KeybindTickTask>?, mouseButton: MouseButton ->
                        when (mouseButton) {
                            // A left click runs the task and closes the screen. If the menu
                            // reports no task, nothing happens and the screen stays open.
                            MouseButton.LEFT -> {
                                if (keyedTask != null) {
                                    keyedTask.value.execute()
                                    closeScreen()
                                }
                            }

                            // A middle click only arms the delete dialog. No task is removed until
                            // the dialog's confirm button is pressed.
                            MouseButton.MIDDLE -> {
                                if (keyedTask != null)
                                    deletingTask = keyedTask
                            }

                            // A right click opens the editor even when no task is hit. The key is
                            // then null and the editor starts from KeybindTickTask.Empty, which
                            // makes onConfirm add a new task instead of updating one.
                            MouseButton.RIGHT -> {
                                editorState =
                                    TaskEditorState(
                                        keyedTask?.key,
                                        keyedTask?.value ?: KeybindTickTask.Empty,
                                    )
                            }

                            else -> {}
                        }
                    },
                    onClickOutside = { mouseButton: MouseButton ->
                        if (mouseButton != MouseButton.LEFT) {
                            // Any click outside the options that is not a left click closes the
                            // screen. A left click there is ignored.
                            closeScreen()
                        }
                    },
                    optionContent = { keyed, _ ->
                        val itemStack = remember(keyed.value.icon) { ItemStack(keyed.value.icon) }
                        if (!itemStack.isEmpty)
                            ItemIcon(
                                itemStack = itemStack,
                                modifier = Modifier.scale(QuickTickTaskExecuteScreen.iconScale),
                                showDecorations = false,
                                scale = 1f,
                            )
                    },
                    centerContent = { keyed ->
                        if (keyed != null) {
                            // Shows the selected task's styled name in the centre. When the menu
                            // reports no selection, it shows the unselected text instead.
                            Text(keyed.value.nameAsInlineStyleText, color = Color.White)
                        } else
                            Text(HSLang.task.unSelected, color = Color.White)
                    },
                    state = state,
                )

                // The hint sits over the menu, placed within the box by hintAlignment.
                Text(
                    HSLang.task.quickExecuteHint,
                    modifier = Modifier.align(QuickTickTaskExecuteScreen.hintAlignment),
                    color = Color.White,
                )

                // Shown only while a task waits to be deleted. The dialog title uses the task's
                // plain name.
                deletingTask?.let { keyed ->
                    SimpleAlertDialog(
                        onDismissRequest = { deletingTask = null },
                        shouldCloseOnEsc = { true },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    val index = TaskManager.taskList.indexOfFirst { it.key == keyed.key }
                                    if (index >= 0) {
                                        // The index is looked up by key when confirm is pressed.
                                        // If the task is already gone, nothing is removed, but
                                        // deletingTask is still cleared so the dialog closes.
                                        TaskManager.removeAt(index)
                                    }
                                    deletingTask = null
                                },
                                colors = ButtonDefaults.textButtonColors(
                                    containerColor = MaterialTheme.colorScheme.error,
                                    contentColor = MaterialTheme.colorScheme.onError,
                                ),
                            ) {
                                // The confirm button takes the theme's error colours.
                                Text(IGLang.misc.confirm)
                            }
                        },
                        title = {
                            Text(
                                HSLang.common.deleteConfirm(
                                    keyed.value.name,
                                ),
                            )
                        },
                    )
                }

                // The title depends on the key: a null key gives the new-task title, and any key
                // gives the edit title.
                editorState?.let { state ->
                    TaskEditorDialog(
                        task = state.task,
                        title = { if (state.key == null) Text(HSLang.task.newTask) else Text(HSLang.task.editTask) },
                        onConfirm = {
                            if (state.key != null) {
                                // For a known key the edit replaces the task in place. If the key
                                // sits at index 2, index 2 is updated. If no task has that key any
                                // more, the edited task is added as a new one.
                                val index = TaskManager.taskList.indexOfFirst { it.key == state.key }
                                if (index >= 0) {
                                    TaskManager.update(index, it)
                                } else {
                                    TaskManager.add(it)
                                }
                            } else {
                                // A null key always adds the confirmed task as a new entry.
                                TaskManager.add(it)
                            }
                        },
                        onDismiss = {
                            editorState = null
                        },
                    )
                }
            }
        },
    )
}
