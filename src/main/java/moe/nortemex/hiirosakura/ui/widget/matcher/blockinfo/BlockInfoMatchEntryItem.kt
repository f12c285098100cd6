/*
 * Renders one row of a reorderable block-info matcher list, and the row scales up slightly while
 * it is being dragged. Edits and deletions write straight into the shared snapshot list at the
 * captured index. Because of that, index must match the entry's current position in entries
 * whenever a callback fires.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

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

import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * 单个可重排条目，拖动时略微放大，并提供修改与删除回调。
 */
internal class BlockInfoMatchEntryItem(
	private val entry: BlockInfoMatchEntry,
	private val entries: SnapshotStateList<Keyed<BlockInfoMatchEntry>>,
	private val index: Int,
	private val hapticFeedback: HapticFeedback,
) {
	@Composable
	operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
		// Animates between 1 and 1.015, so a dragged row grows by 1.5 percent and eases back once
		// dropped.
		val scale by animateFloatAsState(targetValue = if (isDragging) 1.015f else 1f)
		// Remembered so the same source survives recomposition and the handle's hover state is not
		// reset.
		val handleInteractionSource = remember { MutableInteractionSource() }
		val handleHovered by handleInteractionSource.collectIsHoveredAsState()

		// Changes replace the element through copyValue on the existing Keyed item; removal shifts
		// every later entry down by one.
		BlockInfoMatchEntryRow(
			entry = entry,
			onEntryChange = { newEntry -> entries[index] = entries[index].copyValue(newEntry) },
			onRemoveRequest = { entries.removeAt(index) },
			dragHandle = {
				DragHandle(scope, hapticFeedback, handleInteractionSource, handleHovered, isDragging)
			},
			modifier = Modifier
				.fillMaxWidth()
				.scale(scale),
		)
	}
}
