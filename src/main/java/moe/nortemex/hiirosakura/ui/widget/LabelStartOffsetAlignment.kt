package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

private class LabelStartOffsetAlignment(private val offsetPx: Int) : Alignment.Horizontal {

	/**
	 * Start alignment shifted by offsetPx toward the reading direction, so the shift is rightward
	 * in Ltr and leftward in Rtl.
	 */
	override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
		val base = Alignment.Start.align(size, space, layoutDirection)
		val offset = when (layoutDirection) {
			LayoutDirection.Ltr -> base + offsetPx
			LayoutDirection.Rtl -> base - offsetPx
		}
		// keep the content inside the available space
		return offset.coerceIn(0, (space - size).coerceAtLeast(0))
	}
}
