/*
 * Shows the event subscribers held by HSEventManager as a list that can be filtered by event type,
 * reordered by dragging, and edited in a dialog. HSEventManagerUI owns two pieces of state. The
 * filter id is passed down to each row, and a row whose type does not match renders nothing. The
 * editing index decides whether the editor dialog is shown and which subscriber it opens. Dragging
 * calls HSEventManager.moveElement and plays a haptic tick. EventTypeSelector is a generic
 * drop-down, fed here with filterList.
 */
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
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedCard
import androidx.compose.ui.hapticfeedback.HapticFeedback
import moe.nortemex.hiirosakura.ui.icon.defaults.NotificationAdd
import moe.nortemex.hiirosakura.ui.icon.defaults.filterList
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun HSEventManagerUI(modifier: Modifier = Modifier) {
	// "all" means no filtering; any other value is one of the EventTypes ids taken from
	// filterList.
	var filteredType by remember { mutableStateOf("all") }
	// null keeps the dialog closed, -1 opens it for a new subscriber, and any other value is an
	// index into HSEventManager.subscribers.
	var editingSubscriber by remember { mutableStateOf<Int?>(null) }

	Column(modifier.fillMaxSize().padding(16.dp)) {
		Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
			EventTypeSelector(
				selectedType = filteredType,
				onTypeSelected = { filteredType = it },
				items = filterList,
				label = {
					Row(verticalAlignment = Alignment.Top) {
						Icon(Icons.filterList, null)
						Spacer(modifier = Modifier.width(8.dp))
						// Event name, with its description shown as a tooltip
						Text(EventTypes.id2Text(it), modifier = Modifier.plainTooltip {
							Text(EventTypes.id2TextComment(it))
						})
					}
				},
				modifier = Modifier.width(360.dp),
			)
			FilledTonalButton(
				onClick = { editingSubscriber = -1 },
			) {
				Icon(Icons.NotificationAdd, "")
				Spacer(modifier = Modifier.width(8.dp))
				Text(HSLang.event.subscribe)
			}
		}

		Spacer(Modifier.height(12.dp))
		Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			// Returning early shows only the placeholder, so the list state, the reorder state and
			// the scrollbar are never composed for an empty list.
			if (HSEventManager.subscribers.isEmpty()) {
				Text(
					component = IGLang.misc.hasNothing,
					color = MaterialTheme.colorScheme.onSurfaceVariant,
				)
				return@Box
			}
			val listState = rememberLazyListState()
			val haptic = LocalHapticFeedback.current
			// from.index and to.index are positions in the lazy list. Filtered-out rows still take
			// a slot with no content, so these positions match indices in
			// HSEventManager.subscribers.
			val reorderableState =
				rememberReorderableLazyListState(listState) { from, to ->
					HSEventManager.moveElement(from.index, to.index)
					haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
				}
			// The 12dp end padding is reserved only when the list can scroll, so the scrollbar
			// aligned to CenterEnd sits beside the cards rather than over them.
			val canScroll = listState.canScrollBackward || listState.canScrollForward
			LazyColumn(
				modifier = Modifier.padding(end = if (canScroll) 12.dp else 0.dp).fillMaxSize(),
				state = listState,
				verticalArrangement = Arrangement.spacedBy(8.dp),
			) {
				// The Keyed key identifies each item, so rows keep their identity while they are
				// moved. subscriberItem passes the same key to ReorderableItem.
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

	// The dialog is composed outside the Column and appears whenever editingSubscriber is
	// non-null.
	editingSubscriber?.let { index ->
		val subscriber = if (index == -1)
			// A new subscriber starts enabled, with an empty script executor. Its event type is
			// the current filter, or the first known id when the filter is "all".
			HSEventSubscriber(
				name = "",
				enabled = true,
				eventTypeId = if (filteredType != "all") filteredType else EventTypes.ids.first(),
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
 * Built on first use. For example, ids [a, b] give ["all", "a", "b"], so "all" is always the first
 * choice in the selector.
 */
private val filterList by lazy {
	buildList {
		add("all")
		addAll(EventTypes.ids)
	}
}

/**
 * One subscriber row, dragged by its handle; a row of another type than the filter's is left out.
 */
@Composable
fun LazyItemScope.subscriberItem(
	index: Int,
	value: Keyed<HSEventSubscriber>,
	reorderableState: ReorderableLazyListState,
	filteredType: String,
	haptic: HapticFeedback,
	onEdit: (Int) -> Unit,
) {
	// Returning here leaves the lazy item empty instead of removing it, which keeps item indices
	// aligned with the subscriber list.
	if (filteredType != "all" && value.value.eventTypeId != filteredType) return
	ReorderableItem(reorderableState, value.key) { isDragging ->
		val scope = this
		val interaction = remember { MutableInteractionSource() }
		val hovered = interaction.collectIsHoveredAsState()
		Card {
			// Makes the reorderable scope, haptic, hover interaction and drag flag available as
			// context values to the row content.
			context(scope, haptic, interaction, isDragging) {
				HSEventManagerUIItemContent(value.value, hovered, index, onEdit)
			}
		}
	}
}

/**
 * Picks one of [items] (event type ids) from a drop-down; [label] draws an id, the selected one and
 * each choice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventTypeSelector(
	selectedType: String,
	onTypeSelected: (String) -> Unit,
	items: List<String>,
	label: @Composable (String) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Open/closed state belongs to this selector alone; the selected value lives with the caller.
	var expanded by remember { mutableStateOf(false) }
	ExposedDropdownMenuBox(expanded, { expanded = it }, modifier) {
		// The card is the menu's non-editable anchor, so clicking it toggles the drop-down.
		OutlinedCard(Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable)) {
			Box(Modifier.padding(12.dp)) { label(selectedType) }
		}
		ExposedDropdownMenu(expanded, { expanded = false }) {
			items.forEach { id ->
				DropdownMenuItem({ label(id) }, {
					// The menu closes before the chosen id is reported to the caller.
					expanded = false
					onTypeSelected(id)
				})
			}
		}
	}
}
