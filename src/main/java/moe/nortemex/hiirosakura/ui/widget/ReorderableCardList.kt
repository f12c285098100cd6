/*
 * Shows a keyed state list as cards that can be dragged into a new order, with a placeholder text
 * when the list is empty. A drag moves the entry inside the caller's list itself, so the caller
 * reads the new order from that same list. Every card gets the row's reorder scope, the shared
 * haptic feedback, a per-row interaction source and its hover state, the drag flag, the value and
 * the current index. The card decides where the drag handle goes.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * [items] as reorderable cards in a box of [modifier]'s size, each drawn by [card] from its item
 * scope, the haptic feedback, its handle's interaction source, whether it is dragged, its value,
 * its handle's hover state and its index; a placeholder when there are none.
 */
@Composable
internal fun <T> ReorderableCardList(
    items: SnapshotStateList<Keyed<T>>,
    modifier: Modifier = Modifier.fillMaxWidth().height(460.dp),
    card: @Composable ColumnScope.(ReorderableCollectionItemScope, HapticFeedback, MutableInteractionSource, Boolean, T, State<Boolean>, Int) -> Unit,
) {
    Box(modifier) {
        // Remembered before the branch, so the scroll state stays at the same call site while the
        // list is empty.
        val listState = rememberLazyListState()
        if (items.isEmpty())
            Text(
                Translatable("ibukigourd.misc.has_nothing"),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        else {
            val haptic = LocalHapticFeedback.current
            // Each move removes the entry at the source index and inserts it at the target index.
            // For example, [a, b, c] moved from 0 to 2 becomes [b, c] and then [b, c, a]. A
            // long-press haptic is played after each step.
            val reorderableState =
                rememberReorderableLazyListState(listState) { from, to ->
                    items.add(to.index, items.removeAt(from.index))
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            // The 12dp end padding leaves room for the scrollbar, but only while the list can
            // scroll in either direction.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .padding(end = if (listState.canScrollBackward || listState.canScrollForward) 12.dp else 0.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keying by keyed.key lets a row's state and its reorder slot follow the entry
                // across moves. LazyColumn requires the keys to be unique.
                itemsIndexed(
                    items = items,
                    key = { _, keyed -> keyed.key }
                ) { index, keyed ->
                    ReorderableItem(reorderableState, key = keyed.key) { isDragging ->
                        // Each row is a card: drag handle, name, remove.
                        val handleInteraction = remember { MutableInteractionSource() }
                        // Hover is collected from the row's own interaction source. The card must
                        // attach that source to its handle for this state to change.
                        val handleHovered = handleInteraction.collectIsHoveredAsState()
                        OutlinedCard {
                            // Passes this@ReorderableItem so the card can put the drag modifier on
                            // its handle.
                            card(
                                this@ReorderableItem, haptic, handleInteraction, isDragging,
                                keyed.value, handleHovered, index,
                            )
                        }
                    }
                }
            }
            VerticalScrollbar(
                adapter = rememberScrollbarAdapter(listState),
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}
