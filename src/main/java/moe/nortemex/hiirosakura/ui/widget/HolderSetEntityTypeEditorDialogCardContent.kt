/*
 * Renders one row of a reorderable list of entity types inside a dialog card, with a drag handle
 * and the type's description on the left and a remove button on the right. The drag handle is
 * driven by the caller's reorderable item scope, interaction source and hover state. Removing
 * deletes this row's entry from the shared snapshot list, which makes the caller's list recompose.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp

import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed

import net.minecraft.world.entity.EntityType

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Must be called within a ColumnScope. The index must match this row's position in types, or the
 * remove button deletes a different entry.
 */
@Composable
internal fun ColumnScope.HolderSetEntityTypeEditorDialogCardContent(
	reorderableItemScope: ReorderableCollectionItemScope,
	hapticFeedback: HapticFeedback,
	handleInteraction: MutableInteractionSource,
	isDragging: Boolean,
	type: EntityType<*>,
	handleHovered: State<Boolean>,
	types: SnapshotStateList<Keyed<EntityType<*>>>,
	index: Int,
) {
	// SpaceBetween pushes the handle-and-label group and the remove button to opposite ends.
	Row(
		modifier = Modifier
			.padding(4.dp)
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		Row(
			horizontalArrangement = Arrangement.spacedBy(12.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Reading handleHovered.value here means hover changes recompose this row.
			DragHandle(reorderableItemScope, hapticFeedback, handleInteraction, handleHovered.value, isDragging)
			Text(type.description)
		}
		Row(
			horizontalArrangement = Arrangement.spacedBy(4.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The callback is remembered keyed on types and index, so it is rebuilt when the row
			// moves. After a move from index 3 to 1, it removes index 1.
			RemoveConfirmButton("", remember(types, index) { { types.removeAt(index) } })
		}
	}
}
