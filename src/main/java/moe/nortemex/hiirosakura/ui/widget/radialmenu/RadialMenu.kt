package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.input.MouseButton
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Radial menu: each page has [pageSize] sectors laid out clockwise from [startAngle], [items]
 * fill them page by page, and the mouse wheel turns the pages.
 *
 * The menu fills the available space with the ring at its center. There is always one page more
 * than the full pages, so a free slot is left to click for a new entry.
 *
 * @param gap distance in dp between two neighbouring sectors
 * @param pageSize sectors (slots) per page
 * @param onOptionClick a press on a slot of the current page; the item is null for an empty slot
 * @param onEmptyClick a press outside every sector, in the center hole or outside the ring
 * @param optionContent content centered at [optionRadius] on its sector's center angle
 * @param centerContent content at the center, given the hovered item or null
 * @param startAngle start of the first sector in degrees, clockwise in screen coordinates; -90 is the top
 */
@Composable
fun <T> RadialMenu(
	items: List<T>,
	state: RadialMenuState,
	innerRadius: Dp,
	outerRadius: Dp,
	optionRadius: Dp,
	cornerRadius: Dp,
	borderWidth: Dp,
	gap: Float,
	pageSize: Int,
	outerColor: Color,
	innerColor: Color,
	borderColor: Color,
	outerSelectedColor: Color,
	innerSelectedColor: Color,
	selectedBorderColor: Color,
	onOptionClick: (T?, MouseButton) -> Unit,
	onEmptyClick: (MouseButton) -> Unit,
	optionContent: @Composable BoxScope.(item: T, hovered: Boolean) -> Unit,
	centerContent: @Composable BoxScope.(hovered: T?) -> Unit,
	modifier: Modifier = Modifier,
	startAngle: Float = -90f,
	animation: RadialMenuAnimation = RadialMenuAnimation(),
) {
	// A page size below 1 counts as 1, which keeps the page count and the sweep free of division
	// by zero.
	val slots = pageSize.coerceAtLeast(1)
	// 10 items in 4 slots give 3 pages (4, 4, 2). 8 items also give 3, the last one empty, so a
	// free slot always exists.
	val pageCount = items.size / slots + 1
	// Pulls the page index back after items shrink. Until this runs, an index past the end shows
	// an empty page, because drop yields nothing.
	LaunchedEffect(items, slots) { state.clampPageIndex(pageCount) }
	val page = items.drop(state.currentPageIndex * slots).take(slots)
	// 4 slots give 90 degrees per sector.
	val sweep = 360f / slots
	val sectors = remember(slots, startAngle) {
		List(slots) { i -> Sector(normalizeDegree(startAngle + sweep * i), normalizeDegree(startAngle + sweep * (i + 1))) }
	}

	// -1 means no sector is hovered.
	val hoveredIndex = remember { mutableStateOf(-1) }
	// A hover left over from a larger page size counts as none.
	val hovered = hoveredIndex.value.takeIf { it < slots } ?: -1
	// One animation per slot: the hovered one runs toward 1 and the others toward 0.
	val progresses = List(slots) { i -> animateFloatAsState(if (i == hovered) 1f else 0f, DefaultAnimationSpec) }

	var size by remember { mutableStateOf(IntSize.Zero) }
	// The center is 0, 0 until the first size is measured.
	val center = Offset(size.width / 2f, size.height / 2f)
	val density = LocalDensity.current
	val innerPx = with(density) { innerRadius.toPx() }
	val outerPx = with(density) { outerRadius.toPx() }
	val optionPx = with(density) { optionRadius.toPx() }
	val borderPx = with(density) { borderWidth.toPx() }
	// gap is a plain dp number; it is converted to px here and then halved.
	val halfGapPx = with(density) { gap.dp.toPx() } / 2f
	val cornerPx = with(density) { cornerRadius.toPx() }
	// Paths are rebuilt only when the geometry changes, not on each hover.
	val paths = remember(sectors, center, innerPx, outerPx, halfGapPx, cornerPx) {
		sectors.map { roundedSectorPath(center, innerPx, outerPx, it.start, sweep, halfGapPx, cornerPx) }
	}

	// The cast erases T so that the non-generic pointer handler can pass items taken from
	// currentPage, which holds the current page's T values.
	@Suppress("UNCHECKED_CAST")
	val currentOnOptionClick = rememberUpdatedState(onOptionClick as (Any?, MouseButton) -> Unit)
	// Updated-state holders let the pointer handler, which restarts only when its keys change,
	// always see the latest callbacks and page.
	val currentOnEmptyClick = rememberUpdatedState(onEmptyClick)
	val currentPage = rememberUpdatedState<List<Any?>>(page)

	Box(
		modifier = modifier
			.fillMaxSize()
			.onSizeChanged { size = it }
			.pointerInput(sectors, center, innerPx, outerPx, state, pageCount) {
				awaitPointerEventScope {
					handleRadialMenuPointer(
						sectors, center, innerPx, outerPx, state, pageCount,
						hoveredIndex, currentOnOptionClick, currentPage, currentOnEmptyClick,
					)
				}
			},
		contentAlignment = Alignment.Center,
	) {
		Canvas(Modifier.matchParentSize()) {
			// No radial push on hover: the animation only scales.
			val drawSector = DrawSectorFunction(progresses, animation, 0f, sectors, center, optionPx, this, innerPx, outerPx, borderPx)
			for (i in sectors.indices) {
				if (i != hovered) drawSector(i, paths[i], innerColor, outerColor, borderColor)
			}
			// The hovered sector last, so its grown shape lies on top.
			if (hovered >= 0) drawSector(hovered, paths[hovered], innerSelectedColor, outerSelectedColor, selectedBorderColor)
		}
		page.forEachIndexed { i, item ->
			// From the slot itself rather than centerAngle, which is the start for a one-slot page.
			val rad = Math.toRadians((startAngle + sweep * (i + 0.5f)).toDouble())
			// The offset is measured from the box center. With 4 slots from -90, slot 0 sits at
			// -45 degrees.
			Box(Modifier.offset { IntOffset((optionPx * cos(rad)).roundToInt(), (optionPx * sin(rad)).roundToInt()) }) {
				optionContent(item, i == hovered)
			}
		}
		// No hover (-1) and a hovered empty slot both give null.
		Box { centerContent(page.getOrNull(hovered)) }
	}
}
