/*
 * Draws one entry row of a reorderable list, enlarging it while it is dragged and sending edits
 * and removals back into the shared snapshot list at this row's index. The index is fixed when the
 * object is built, so it must match the entry's current position in entries for edits to reach the
 * right element.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.hapticfeedback.HapticFeedback
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import sh.calvin.reorderable.ReorderableCollectionItemScope

internal class ItemStackMatcherEntryItem(
    private val entry: ItemStackMatchEntry,
    private val entries: SnapshotStateList<Keyed<ItemStackMatchEntry>>,
    private val index: Int,
    private val hapticFeedback: HapticFeedback,
) {
    @Composable
    operator fun invoke(reorderableItem: ReorderableCollectionItemScope, isDragging: Boolean) {
        // Animates toward 1.015 while dragging, so the row grows by 1.5% and eases back to 1 on
        // release.
        val scale by animateFloatAsState(if (isDragging) 1.015f else 1f)
        val handleInteraction = remember { MutableInteractionSource() }
        val handleHovered by handleInteraction.collectIsHoveredAsState()
        // Both callbacks are remembered per entries and index, so a row whose index changes gets
        // fresh lambdas; removeAt shifts each later entry down by one.
        ItemStackMatchEntryRow(
            entry = entry,
            onChange = remember(entries, index) {
                { newEntry: ItemStackMatchEntry -> entries[index] = entries[index].copyValue(newEntry) }
            },
            onRemove = remember(entries, index) { { entries.removeAt(index) } },
            dragHandle = {
                DragHandle(reorderableItem, hapticFeedback, handleInteraction, handleHovered, isDragging)
            },
            modifier = Modifier.fillMaxWidth().scale(scale),
        )
    }
}
