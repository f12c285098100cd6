/*
 * Draws one radial-menu sector from a Path the caller supplies: a radial gradient fill, then an
 * optional border stroke. DrawSectorFunction is a callable that takes the sector index, the path
 * and the colors. It reads that sector's animation progress. If the progress moves the sector away
 * from its rest pose, it wraps the same drawing in a translate-and-scale transform, so the path is
 * never rebuilt. The center, radii, border width and DrawScope are all fixed when the instance is
 * constructed.
 */
package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform

private fun DrawScope.drawSectorContent(
	path: Path,
	center: Offset,
	innerRadius: Float,
	outerRadius: Float,
	innerColor: Color,
	outerColor: Color,
	borderColor: Color?,
	borderWidth: Float,
) {
	drawRadialGradientSector(path, center, innerRadius, outerRadius, innerColor, outerColor)
	// A border is stroked only when it has a color and a positive width; the stroke comes after
	// the fill so it stays on top.
	if ((borderColor != null) && (borderWidth > 0f)) {
		drawPath(path, borderColor, style = Stroke(width = borderWidth))
	}
}

/** Fills [path] with a radial gradient from [innerColor] at [innerRadius] to [outerColor] at [outerRadius]. */
private fun DrawScope.drawRadialGradientSector(
	path: Path,
	center: Offset,
	innerRadius: Float,
	outerRadius: Float,
	innerColor: Color,
	outerColor: Color,
) {
	// A zero or negative outer radius would divide by zero in the stop fraction, so nothing is
	// filled.
	if (outerRadius <= 0f) return
	// Gradient stops are fractions of the outer radius, so the inner color holds up to the inner radius.
	val innerStop = (innerRadius / outerRadius).coerceIn(0f, 1f)
	drawPath(path, Brush.radialGradient(innerStop to innerColor, 1f to outerColor, center = center, radius = outerRadius))
}

/** 扇形背景绘制回调：通过调用者传入的 Path 进行描边/填充，不重建 path */
internal class DrawSectorFunction(
	private val sectorProgresses: List<State<Float>>,
	private val animation: RadialMenuAnimation,
	private val sectorRadialOffsetPx: Float,
	private val sectors: List<Sector>,
	private val center: Offset,
	private val actualOptionRadiusPx: Float,
	private val drawScope: DrawScope,
	private val actualInnerRadiusPx: Float,
	private val actualOuterRadiusPx: Float,
	private val actualBorderWidthPx: Float,
) : (Int, Path, Color, Color, Color?) -> Unit {
	override fun invoke(
		i: Int,
		path: Path,
		innerColor: Color,
		outerColor: Color,
		borderColor: Color?,
	) {
		// Scale and offset blend linearly with progress. For example, with sectorScale 1.1 and
		// progress 0.5, scale is 1.05; at progress 0 they are 1 and 0.
		val expand = sectorProgresses[i].value
		val scale = 1f + (animation.sectorScale - 1f) * expand
		val offset = sectorRadialOffsetPx * expand
		// In the rest pose, withTransform and the trigonometry are skipped entirely.
		if (scale == 1f && offset == 0f) {
			drawScope.drawSectorContent(
				path, center, actualInnerRadiusPx, actualOuterRadiusPx,
				innerColor, outerColor, borderColor, actualBorderWidthPx,
			)
		} else {
			// Unit vector along the sector's middle angle, measured like the atan2 in
			// findSectorIndex, with y pointing down the screen.
			val angle = sectors[i].centerAngle
			val rad = Math.toRadians(angle.toDouble())
			val ox = kotlin.math.cos(rad).toFloat()
			val oy = kotlin.math.sin(rad).toFloat()
			val anchor = Offset(
				center.x + actualOptionRadiusPx * ox,
				center.y + actualOptionRadiusPx * oy,
			)
			// Translate is listed first, so it applies outermost. The sector is first scaled about
			// the anchor, which is the point at the option radius on the center ray. It is then
			// pushed outward by offset along that same ray.
			drawScope.withTransform({
				translate(ox * offset, oy * offset)
				scale(scale, scale, anchor)
			}) {
				drawSectorContent(path, center, actualInnerRadiusPx, actualOuterRadiusPx, innerColor, outerColor, borderColor, actualBorderWidthPx)
			}
		}
	}
}
