/*
 * Renders one row of a reorderable task list from the state its caller passes in. The constructor
 * collects the drag scope, haptics, hover and drag flags, the keyed task, its index and the editor
 * state. `invoke` lays these out in two groups: a drag handle, optional item icon and styled name
 * on the left, and execute, keybind, edit and remove controls on the right. The click handlers are
 * action objects built from the task or its index and kept across recompositions by `remember`.
 */
package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.task.KeybindTickTask
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.KeybindAssistChip
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.ItemStack
import sh.calvin.reorderable.ReorderableCollectionItemScope

internal class TasksPageItemContent(
	private val scope: ReorderableCollectionItemScope,
	private val feedback: HapticFeedback,
	private val handleInteraction: MutableInteractionSource,
	private val isDragging: Boolean,
	private val task: Keyed<KeybindTickTask>,
	private val handleHovered: State<Boolean>,
	private val index: Int,
	private val showEditor: MutableState<Boolean>,
	private val editingTaskIndex: MutableState<Int>,
) {

	@Composable
	@Suppress("FunctionNaming")
	operator fun ColumnScope.invoke() {
		// SpaceBetween pushes the two inner groups to opposite edges of the full-width row.
		Row(
			modifier = Modifier.padding(12.dp).fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			Row(
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				DragHandle(scope, feedback, handleInteraction, handleHovered.value, isDragging)
				// The stack is rebuilt only when the task's icon changes, not on every
				// recomposition.
				val stack = remember(task.value.icon) { ItemStack(task.value.icon) }
				// A task whose icon gives an empty stack shows only the handle and name on the
				// left.
				if (!stack.isEmpty) {
					ItemIcon(stack, showCount = false)
				}
				Text(InlineStyleText(task.value.name))
			}
			Row(
				horizontalArrangement = Arrangement.spacedBy(4.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// Keyed on the whole keyed task, so a different task gets a fresh execute action.
				val onClick = remember(task) { ExecuteTaskAction(task) }
				IconButton(
					onClick = onClick,
					modifier = Modifier.plainTooltip { ExecuteTaskTooltip() },
					content = { ExecuteTaskIcon() },
				)

				KeybindAssistChip(task.value.keybind, modifier = Modifier.width(280.dp))

				// The edit action receives the shared editor flag and editing-index states
				// together with this row's index.
				val onEdit = remember(index) { EditTaskAction(index, showEditor, editingTaskIndex) }
				IconButton(
					onClick = onEdit,
					modifier = Modifier.plainTooltip { EditTaskTooltip() },
					content = { EditTaskIcon() },
				)

				// Keyed on index, so the action is rebuilt when the row moves; the button also
				// gets the task's name.
				val onRemove = remember(index) { RemoveTaskAction(index) }
				RemoveConfirmButton(task.value.name, onRemove)
			}

		}
	}

}
