package moe.nortemex.hiirosakura.functional.event.ui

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
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.event.EventTypes
import moe.nortemex.hiirosakura.functional.event.HSEventManager
import moe.nortemex.hiirosakura.functional.event.HSEventSubscriber
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.preset.Text
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun HSEventManagerUI(modifier: Modifier = Modifier) {
	var filteredType by remember { mutableStateOf("all") }
	var editingSubscriber by remember { mutableStateOf<Int?>(null) }

	Column(modifier.fillMaxSize().padding(16.dp)) {
		Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
			EventTypeSelector(
				selectedType = filteredType,
				onTypeSelected = { filteredType = it },
				items = filterList,
				label = { Text(it) },
				modifier = Modifier.width(360.dp),
			)
			FilledTonalButton(
				onClick = { editingSubscriber = -1 },
			) {
				Text(
					text = "subscribe",
				)
			}
		}

		Spacer(Modifier.height(12.dp))
		Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			if (HSEventManager.subscribers.isEmpty()) {
				Text(
					component = IGLang.misc.hasNothing,
					color = MaterialTheme.colorScheme.onSurfaceVariant,
				)
				// With no subscribers, only the placeholder text is shown, and the list and
				// scrollbar are skipped.
				return@Box
			}
			val listState = rememberLazyListState()
			val haptic = LocalHapticFeedback.current
			// The drag callback reorders the manager's list directly, so the keyed items below
			// follow the move, with a tick of haptic feedback for each step.
			val reorderableState =
				rememberReorderableLazyListState(listState) { from, to ->
					HSEventManager.moveElement(from.index, to.index)
					haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
				}
			// The end padding only leaves room for the scrollbar when the list can scroll at all.
			val canScroll = listState.canScrollBackward || listState.canScrollForward
			LazyColumn(
				modifier = Modifier.padding(end = if (canScroll) 12.dp else 0.dp).fillMaxSize(),
				state = listState,
				verticalArrangement = Arrangement.spacedBy(8.dp),
			) {
				// Items are keyed by item.key so that reordering keeps each row's state with its
				// subscriber rather than its position.
				itemsIndexed(HSEventManager.subscribers, key = { _, item -> item.key }) { index, item ->
					subscriberItem(
						index = index,
						value = item,
						reorderableState = reorderableState,
						filteredType = filteredType,
						haptic = haptic,
						onEdit = { editingSubscriber = it },
					)
				}
			}

			VerticalScrollbar(
				adapter = rememberScrollbarAdapter(listState),
				modifier = Modifier.align(Alignment.CenterEnd),
			)
		}
	}

	// A null value keeps the editor closed; -1 opens it for a new subscriber, any other value is
	// the position in HSEventManager.subscribers of the subscriber being edited.
	editingSubscriber?.let { index ->
		val subscriber = if (index == -1)
			HSEventSubscriber(
				description = "",
				enabled = true,
				eventType = if (filteredType != "all") filteredType else EventTypes.ids.first(),
				executorType = HSEventSubscriber.ExecutorType.Script,
				executor = ScriptExecutor(""),
			)
		else
			HSEventManager.subscribers[index].value
		HSEventSubscriberEditorDialog(
			subscriber,
			title = {
				if (index == -1) {
					Text(HSLang.event.subscribe)
				} else {
					Text(HSLang.event.subscriberEditor)
				}
			},
			onDismiss = { editingSubscriber = null },
			onConfirm = { if (index == -1) HSEventManager.add(it) else HSEventManager.set(index, it) },
		)
	}
}

/**
 * "all" comes first so the filter offers every event type plus a choice that shows them all.
 */
private val filterList by lazy {
	buildList {
		add("all")
		addAll(EventTypes.ids)
	}
}
