/*
 * Frames content in a rounded outline whose top stroke is cut open behind a small label, as an
 * outlined text field draws its label. The label is measured after layout: onSizeChanged writes
 * its size to state, and the change recomposes and redraws the frame. The frame is then padded
 * down by half the label's height and the gap is widened to the label's width. Until that first
 * measurement both values are zero, so the outline is briefly drawn unbroken.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * [content] in an outlined box with [label] on its top edge, as an outlined text field shows its
 * label: the outline leaves a gap where the label sits.
 */
@Composable
fun OutlinedLabelBox(
	label: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit,
) {
	val density = LocalDensity.current
	val offsetPx = with(density) { 12.dp.roundToPx() }
	val gapPx = with(density) { 4.dp.toPx() }
	// Zero until the label has been measured; each later size change recomposes the box.
	var labelWidth by remember { mutableIntStateOf(0) }
	var labelHeight by remember { mutableIntStateOf(0) }
	val color = MaterialTheme.colorScheme.outline
	val shape = OutlinedTextFieldDefaults.shape
	Box(modifier) {
		// Pushing the outline down by half the label height puts the label's vertical middle on
		// the top stroke.
		Box(
			Modifier
				.padding(top = with(density) { (labelHeight / 2).toDp() })
				.drawWithContent {
					drawContent()
					val outline: Outline = shape.createOutline(size, layoutDirection, this)
					// The label's start as the alignment below places it, mirrored right to left.
					val start = if (layoutDirection == LayoutDirection.Ltr) offsetPx.toFloat() else size.width - offsetPx - labelWidth
					// Difference draws the stroke everywhere except a band 2dp tall at the top
					// that spans the label plus 4dp on each side. For example, with an offset of
					// 12px, a label 60px wide and a 4px gap, the left-to-right stroke skips x 8 to
					// 76.
					clipRect(start - gapPx, 0f, start + labelWidth + gapPx, 2.dp.toPx(), ClipOp.Difference) {
						drawOutline(outline, color, style = Stroke(1.dp.toPx()))
					}
				}
				.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 12.dp)
		) {
			content()
		}
		// matchParentSize lays the label over the framed box without adding to the box's size.
		Column(Modifier.matchParentSize(), horizontalAlignment = LabelStartOffsetAlignment(offsetPx)) {
			Box(Modifier.onSizeChanged { labelWidth = it.width; labelHeight = it.height }) {
				CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
					ProvideTextStyle(MaterialTheme.typography.bodySmall, label)
				}
			}
		}
	}
}

private class LabelStartOffsetAlignment(private val offsetPx: Int) : Alignment.Horizontal {

	/**
	 * Places the label offsetPx in from the start edge, then clamps it into the free space. With
	 * space 300, size 60 and offset 12, left to right gives 0+12=12. Right to left, Start gives
	 * 240 and subtracting 12 gives 228, which equals the drawn gap's start 300-12-60. A label
	 * wider than the space gets the range 0..0.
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
