/*
 * A user-defined radial menu of item-icon tasks, opened by a keybind whose action shows a Compose
 * screen with the tasks laid out in a ring. Tasks live in a snapshot state list, each wrapped with
 * a Long key from a per-instance counter. In the screen, left click runs a task, middle click asks
 * to confirm deletion, and right click opens an editor. Every confirmed delete or edit calls
 * CustomRadialMenuManager.save(). load and unload add and remove the keybind with InputHandler,
 * and the companion codec reads and writes shortcuts, setting and tasks.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.task.IconTickTask
import moe.nortemex.hiirosakura.functional.task.QuickTickTaskExecuteScreen
import moe.nortemex.hiirosakura.functional.task.ui.TaskEditorDialog
import moe.nortemex.hiirosakura.ui.widget.radialmenu.RadialMenu
import moe.nortemex.hiirosakura.ui.widget.radialmenu.rememberRadialMenuState
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.input.KeyTriggerTiming
import moe.nortemex.ibukigourd.input.Keybind
import moe.nortemex.ibukigourd.input.KeybindSetting
import moe.nortemex.ibukigourd.input.MouseButton
import moe.nortemex.ibukigourd.ui.ComposeScreen
import moe.nortemex.ibukigourd.ui.closeScreen
import moe.nortemex.ibukigourd.ui.openComposeScreen
import moe.nortemex.ibukigourd.ui.platformcontext.IbukiGourdTheme
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.toComposeColor
import moe.nortemex.ibukigourd.util.moveElement
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.world.item.ItemStack

/**
 * By default the keybind fires on press, allows extra keys and ignores key order. The tasks
 * parameter only seeds the internal keyed list in the init block.
 */
class CustomRadialMenu(
    shortcuts: Keybind = Keybind(
        defaultSetting = KeybindSetting(
            triggerTiming = KeyTriggerTiming.Press,
            allowExtraKeys = true,
            orderSensitive = false
        )
    ),
    var setting: RadialMenuSetting = RadialMenuSetting(),
    tasks: List<IconTickTask>,
) {
    /**
     * apply changes the Keybind that was passed in rather than a new one, so its earlier action is
     * replaced by opening this menu. The ComposeScreen returned by open() is discarded.
     */
    val shortcuts: Keybind = shortcuts.apply {
        action = {
            open()
        }
    }

    /**
     * Keys are handed out post-increment and never decremented, so they stay unique within one
     * instance even after removals. Seeding three tasks gives keys 0, 1 and 2, and the next
     * addTask gets 3.
     */
    private var nextTaskKey = 0L

    /**
     * A snapshot state list, so adding, replacing, removing or moving entries recomposes the open
     * RadialMenu that reads it.
     */
    private val tasks: SnapshotStateList<Keyed<IconTickTask>> = mutableStateListOf()

    /**
     * Returns the live list itself behind a read-only type, so callers see later changes.
     */
    fun getTasks(): List<Keyed<IconTickTask>> = tasks

    fun addTask(task: IconTickTask) {
        tasks.add(Keyed(nextTaskKey++, task))
    }

    fun updateTask(
        index: Int,
        task: IconTickTask,
    ) {
        // An index outside the list is silently ignored instead of throwing.
        tasks.getOrNull(index)?.let { tasks[index] = it.copyValue(task) }
    }

    /**
     * Unlike updateTask, this throws IndexOutOfBoundsException for a bad index. It returns the
     * removed keyed entry.
     */
    fun removeTaskAt(index: Int): Keyed<IconTickTask> = tasks.removeAt(index)

    fun moveTask(
        fromIndex: Int,
        toIndex: Int,
    ) {
        tasks.moveElement(fromIndex, toIndex)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * has to stay below the tasks and nextTaskKey declarations, or it would touch them before they
     * are set. Here this.tasks is the property and tasks is the constructor parameter.
     */
    init {
        this.tasks.addAll(tasks.map { Keyed(nextTaskKey++, it) })
    }

    fun load() {
        // Until this registration, pressing the shortcut does nothing. unload reverses it.
        InputHandler.register(shortcuts)
    }

    fun unload() {
        InputHandler.unregister(shortcuts)
    }

    fun open(): ComposeScreen {
        return openComposeScreen {
            IbukiGourdTheme {
                Box(Modifier.fillMaxSize()) {
                    // setting is a plain var, not snapshot state. Reassigning it does not by
                    // itself recompose an open screen.
                    val radial = setting
                    // Null hides the editor dialog. A non-null value holds the key (null for a new
                    // task) and the task being edited.
                    var editorState by remember { mutableStateOf<TaskEditorState?>(null) }

                    // 删除确认对话框状态
                    var deletingTask by remember { mutableStateOf<Keyed<IconTickTask>?>(null) }

                    RadialMenu(
                        items = tasks,
                        state = rememberRadialMenuState(),
                        innerRadius = radial.innerRadius.dp,
                        outerRadius = radial.outerRadius.dp,
                        optionRadius = radial.optionRadius.dp,
                        startAngle = -90f,
                        gap = radial.gap,
                        cornerRadius = radial.cornerRadius.dp,
                        pageSize = radial.pageSize,
                        outerColor = radial.outerColor.toComposeColor(),
                        innerColor = radial.innerColor.toComposeColor(),
                        borderColor = radial.borderColor.toComposeColor(),
                        outerSelectedColor = radial.outerSelectedColor.toComposeColor(),
                        innerSelectedColor = radial.innerSelectedColor.toComposeColor(),
                        selectedBorderColor = radial.selectedBorderColor.toComposeColor(),
                        borderWidth = radial.borderWidth.dp,
                        onOptionClick = { item, button ->
                            when (button) {
                                // A left click with no item under the cursor does nothing.
                                // Otherwise the task runs first and the screen closes afterwards.
                                MouseButton.LEFT -> item?.let {
                                    it.value.execute()
                                    closeScreen()
                                }

                                // This only records the entry. The confirmation dialog below finds
                                // it again by key, removes it if it is still present, saves and
                                // clears this state. Dismissing just clears the state.
                                MouseButton.MIDDLE -> item?.let { deletingTask = it }
                                // A right click on an occupied option edits that entry under its
                                // key. Without an item it opens the editor on IconTickTask.empty
                                // with a null key, which makes the confirm step add a new task.
                                MouseButton.RIGHT -> editorState = TaskEditorState(
                                    key = item?.key,
                                    task = item?.value ?: IconTickTask.empty
                                )

                                else -> {}
                            }
                        },
                        onEmptyClick = {
                            when (it) {
                                // A left click outside the options keeps the menu open, because a
                                // left click on an option already executes it and closes the
                                // screen. Any other button dismisses the menu.
                                MouseButton.LEFT -> {}
                                else -> closeScreen()
                            }
                        },
                        // Radial menu entry: icon of the task's item, skipped when the stack is empty
                        optionContent = { task, _ ->
                            val stack = remember(task.value.icon) { ItemStack(task.value.icon) }
                            if (!stack.isEmpty) {
                                // The count overlay is hidden because the stack is only used as an
                                // icon.
                                ItemIcon(stack, showCount = false)
                            }
                        },
                        // Center label of the radial menu: name of the selected task, or a placeholder when none is selected
                        centerContent = { taskKeyed ->
                            if (taskKeyed != null) {
                                Text(taskKeyed.value.nameAsInlineStyleText, color = Color.White)
                            } else {
                                Text(Translatable("hiirosakura.task.un_selected"), color = Color.White)
                            }
                        }
                    )
                    // The hint reuses the alignment of QuickTickTaskExecuteScreen, so both screens
                    // place it in the same spot.
                    Text(
                        HSLang.task.quickExecuteHint,
                        modifier = Modifier.align(QuickTickTaskExecuteScreen.hintAlignment),
                        color = Color.White
                    )
                    // ── 删除确认对话框 ────────────────────────────────────
                    deletingTask?.let { item ->
                        SimpleAlertDialog(
                            onDismissRequest = { deletingTask = null },
                            onConfirm = { true },
                            confirmButton = {
                                TextButton(
                                    onClick = {
                                        val index = tasks.indexOfFirst { it.key == item.key }
                                        if (index >= 0) removeTaskAt(index)
                                        CustomRadialMenuManager.save()
                                        deletingTask = null
                                    },
                                    colors = ButtonDefaults.textButtonColors(
                                        containerColor = MaterialTheme.colorScheme.error,
                                        contentColor = MaterialTheme.colorScheme.onError
                                    )
                                ) {
                                    // The delete button takes the theme's error colors so it
                                    // stands apart from the dismiss path.
                                    Text(HSLang.common.delete)
                                }
                            },
                            content = {
                                Text(HSLang.common.deleteConfirm(item.value.name))
                            }
                        )
                    }
                    // ── 编辑/添加对话框 ──────────────────────────────────
                    editorState?.let { state ->
                        TaskEditorDialog(
                            task = state.task,
                            title = {
                                if (state.key == null) Text(HSLang.task.newTask) else Text(HSLang.task.editTask)
                            },
                            onDismiss = { editorState = null },
                            onConfirm = { newTask ->
                                if (state.key == null) {
                                    // A new task goes through addTask, so it gets a fresh key and
                                    // lands at the end of the list.
                                    addTask(newTask)
                                } else {
                                    // The lookup is by key rather than by index because the list
                                    // can be reordered or shrunk while the dialog is open.
                                    val index = tasks.indexOfFirst { item -> item.key == state.key }
                                    // If the edited entry was deleted in the meantime, the edited
                                    // task is appended as a new entry instead of being dropped.
                                    if (index >= 0) updateTask(index, newTask) else addTask(newTask)
                                }
                                CustomRadialMenuManager.save()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The companion object is the codec, so a menu is read and written through
     * CustomRadialMenu.deserialization and CustomRadialMenu.serialization.
     */
    companion object : Codec<CustomRadialMenu> {
        override fun deserialization(data: SerializeElement): Result<CustomRadialMenu> =
            DeserializationException.runCatching {
                data.checkType { obj: SerializeObject ->
                    CustomRadialMenu(
                        Keybind(
                            defaultSetting = KeybindSetting(
                                triggerTiming = KeyTriggerTiming.Press,
                                allowExtraKeys = true,
                                orderSensitive = false
                            )
                        ).apply {
                            // The keybind is built with the same defaults as the constructor's,
                            // then filled from the stored "shortcuts" element. Its action is set
                            // afterwards by the constructor's apply.
                            deserialization(obj["shortcuts"]!!)
                        },
                        RadialMenuSetting.deserialization(obj.requireKey("setting")).getOrThrow(),
                        obj.requireKey("tasks").requireType<SerializeArray>().map { task ->
                            IconTickTask.deserialization(task).getOrThrow()
                        }
                    )
                }
            }

        /**
         * Only the shortcuts, the setting and the task values are written. Task keys are not
         * stored, so a loaded menu numbers its tasks again from 0.
         */
        override fun serialization(target: CustomRadialMenu): SerializeElement =
            SerializeObject.build {
                "shortcuts" to target.shortcuts.serialization()
                "setting" to RadialMenuSetting.serialization(target.setting)
                "tasks" arr {
                    // Iterating getTasks() in list order keeps the menu's ordering in the array,
                    // and deserialization restores that same order.
                    target.getTasks().forEach { add(it.value.serialization()) }
                }
            }
    }

}

/** The task the editor is open on; a null [key] is a new task. */
internal data class TaskEditorState(val key: Long?, val task: IconTickTask)
