/*
 * Renders one card row of an editor for a reorderable list of mob effects, with a drag handle and
 * the effect's display name on the left and a remove control on the right. The caller owns the
 * list, the drag state and the interaction source; this row only reads them, except that
 * confirming removal deletes the entry at index from types.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

import net.minecraft.world.effect.MobEffect

import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
internal fun ColumnScope.HolderSetMobEffectEditorDialogCardContent(
    reorderableItemScope: ReorderableCollectionItemScope,
    hapticFeedback: HapticFeedback,
    handleInteraction: MutableInteractionSource,
    isDragging: Boolean,
    type: MobEffect,
    handleHovered: State<Boolean>,
    types: SnapshotStateList<Keyed<MobEffect>>,
    index: Int,
) {
    // SpaceBetween pushes the handle-and-name group to the start of the full-width row and the
    // remove control to its end.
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
            // Reading handleHovered.value here, rather than in the caller, makes hover changes
            // recompose this row.
            DragHandle(
                reorderableItemScope = reorderableItemScope,
                hapticFeedback = hapticFeedback,
                handleInteraction = handleInteraction,
                isHandleHovered = handleHovered.value,
                isDragging = isDragging,
            )
            // The preset Text shows the component's hover event as a tooltip
            Text(type.displayName)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on types and index, so the remembered lambda is rebuilt when the row's
            // position changes; a stale index would remove a different entry after reordering. For
            // index 2, confirming removes the third entry.
            val onRemove: () -> Unit = remember(types, index) { { types.removeAt(index) } }
            RemoveConfirmButton("", onRemove)
        }
    }
}
