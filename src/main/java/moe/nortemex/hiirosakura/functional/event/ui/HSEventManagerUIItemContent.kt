/*
 * Draws one row of the event-subscriber list. A left group holds a drag handle, the subscriber's
 * event type, a link icon and its name. A right group holds an enable switch, an edit button and a
 * confirm-to-remove button. The drag-related context values go straight to DragHandle. The switch
 * writes through to subscriber.enabled, while edit and removal act on the row's index, so callers
 * must pass the row's current position in the list.
 */
package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.event.EventTypes
import moe.nortemex.hiirosakura.functional.event.HSEventManager
import moe.nortemex.hiirosakura.functional.event.HSEventSubscriber
import moe.nortemex.hiirosakura.ui.icon.defaults.Link
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import sh.calvin.reorderable.ReorderableCollectionItemScope
import moe.nortemex.ibukigourd.ui.preset.Text as ComponentText

@Composable
context(reorderableItemScope: ReorderableCollectionItemScope, hapticFeedback: HapticFeedback, hoverInteractionSource: MutableInteractionSource, isDragging: Boolean)
internal fun ColumnScope.HSEventManagerUIItemContent(
	subscriber: HSEventSubscriber,
	isHovered: State<Boolean>,
	index: Int,
	onEdit: (Int) -> Unit,
) {
	// SpaceBetween pushes the two inner groups to opposite ends of the full-width row.
	Row(
		modifier = Modifier.padding(12.dp).fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.SpaceBetween,
	) {
		// Reading isHovered.value inside this group means a hover change recomposes it and hands
		// the new flag to DragHandle.
		Row(
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(12.dp)
		) {
			//拖动Handle
			DragHandle(reorderableItemScope, hapticFeedback, hoverInteractionSource, isHovered.value, isDragging)
			//名称
			ComponentText(
				component = EventTypes.id2Text(subscriber.eventTypeId),
				color = MaterialTheme.colorScheme.primary
			)
			// Sits between the event type and the subscriber name; the null content description
			// keeps it out of accessibility output.
			Icon(Icons.Link, null)
			ComponentText(
				component = InlineStyleText(subscriber.name),
				color = Color.Unspecified,
			)
		}

		Row(
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(4.dp),
		) {
			// Local state seeded from subscriber.enabled, again whenever the row shows another
			// subscriber (an edit replaces it).
			var checked by remember(subscriber) { mutableStateOf(subscriber.enabled) }
			// Runs on first composition too, writing the seeded value back, then after each
			// toggle. For example, switching off sets checked to false, the effect restarts and
			// stores false in subscriber.enabled.
			LaunchedEffect(checked) {
				subscriber.enabled = checked
			}
			// onCheckedChange only changes local state; the effect above carries the value to the
			// subscriber.
			Switch(
				modifier = Modifier.plainTooltip { Text("开启/关闭") },
				checked = checked,
				onCheckedChange = { checked = it }
			)
			// Keyed on index so the same lambda instance is reused across recompositions until the
			// row's position changes.
			val edit = remember(index) { { onEdit(index) } }
			IconButton(
				modifier = Modifier
					.plainTooltip {
						Text("暂时关闭")
					},
				onClick = edit,
			) {
				Icon(
					contentDescription = null,
					imageVector = Icons.EditNote
				)
			}
			// Remembered per index like edit, so removal always targets the row's current
			// position; after a reorder the index key changes and a new lambda is built.
			val remove = remember(index) { { HSEventManager.removeSubscriber(index) } }
			// Receives the subscriber name together with the remove lambda, which calls
			// HSEventManager.removeSubscriber with the remembered index.
			RemoveConfirmButton(subscriber.name, remove)
		}
	}
}
