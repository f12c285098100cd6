/*
 * Runs the radial menu's pointer loop forever, turning raw events into hover, click and paging
 * changes. Move and Press hit-test only the first pointer change with findSectorIndex. Move writes
 * the result to hoveredIndex, and Exit resets it to -1. Press maps the pressed buttons to a
 * MouseButton and calls either the option callback or the empty-area callback. Scroll steps
 * state.currentPageIndex by one page. Callbacks and the page list come in as State, so the loop
 * reads their latest values on each event.
 */
package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isBackPressed
import androidx.compose.ui.input.pointer.isForwardPressed
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.isTertiaryPressed
import moe.nortemex.ibukigourd.input.MouseButton

internal suspend fun AwaitPointerEventScope.handleRadialMenuPointer(
	sectors: List<Sector>,
	center: Offset,
	actualInnerRadiusPx: Float,
	actualOuterRadiusPx: Float,
	state: RadialMenuState,
	pageCount: Int,
	hoveredIndex: MutableState<Int>,
	currentOnOptionClick: State<(Any?, MouseButton) -> Unit>,
	currentPage: State<List<Any?>>,
	currentOnEmptyClick: State<(MouseButton) -> Unit>,
) {
	while (true) {
		val event = awaitPointerEvent(PointerEventPass.Main)
		when (event.type) {
			PointerEventType.Move -> {
				event.changes.firstOrNull()?.let { change ->
					val pos = change.position
					val index = findSectorIndex(sectors, center, pos, actualInnerRadiusPx, actualOuterRadiusPx)
					hoveredIndex.value = index
				}
			}

			PointerEventType.Exit -> {
				hoveredIndex.value = -1
			}

			PointerEventType.Press -> {
				event.changes.firstOrNull()?.let { change ->
					val pos = change.position
					val index = findSectorIndex(sectors, center, pos, actualInnerRadiusPx, actualOuterRadiusPx)
					val buttons = event.buttons
					// Only one button is reported, and this order sets priority when several are
					// down: primary and secondary together give LEFT, and tertiary beats
					// secondary.
					val mouseButton = when {
						buttons.isPrimaryPressed -> MouseButton.LEFT
						buttons.isTertiaryPressed -> MouseButton.MIDDLE
						buttons.isSecondaryPressed -> MouseButton.RIGHT
						buttons.isBackPressed -> MouseButton.BUTTON_4
						buttons.isForwardPressed -> MouseButton.BUTTON_5
						else -> null
					}
					if (mouseButton != null) {
						// An index of -1 (the hole, outside the ring, or no sector) goes to the
						// empty callback. getOrNull passes null when the page has fewer items than
						// there are sectors.
						if (index >= 0) {
							currentOnOptionClick.value(currentPage.value.getOrNull(index), mouseButton)
						} else {
							currentOnEmptyClick.value(mouseButton)
						}
					}
					// The press is marked consumed even when no button was recognised.
					change.consume()
				}
			}

			PointerEventType.Scroll -> {
				event.changes.firstOrNull()?.let { change ->
					val scrollY = change.scrollDelta.y
					if (scrollY != 0f) {
						// The direction of scrollY picks the step, not its size. The result is
						// clamped to 0..pageCount-1, so on page 2 of 3, scrolling down stays on 2;
						// with pageCount 0 the range is 0..0.
						val newPage = (state.currentPageIndex + if (scrollY > 0) 1 else -1)
							.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
						if (newPage != state.currentPageIndex) {
							state.currentPageIndex = newPage
							// Hover is cleared because the sectors now show another page's items;
							// the next Move sets it again.
							hoveredIndex.value = -1
						}
						change.consume()
					}
				}
			}
		}
	}
}
