package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Geometry of a rounded corner: the fillet circle's center, the angle where it touches
 * the ring circle, and the polar angle and radius of its foot point.
 */
private class CornerFillet(
    val center: Offset,
    val circleTangentAngle: Float,
    val footAngle: Float,
    val footRadius: Float,
)

/**
 * Fillet of [radius] in the corner between a radial edge and a ring circle of [ringRadius]. The
 * edge is the ray at [edgeAngle] (degrees) moved [halfGap] to the sector's side, [side] 1 when the
 * sector lies clockwise of it and -1 otherwise; [outer] puts the fillet inside the circle, else
 * outside it. Angles in the result are degrees.
 */
private fun cornerFillet(
	center: Offset,
	edgeAngle: Float,
	side: Float,
	halfGap: Float,
	ringRadius: Float,
	radius: Float,
	outer: Boolean,
): CornerFillet {
	// The fillet center is halfGap + radius off the ray and radius off the circle.
	val distance = if (outer) ringRadius - radius else ringRadius + radius
	val offset = halfGap + radius
	val along = sqrt((distance * distance - offset * offset).coerceAtLeast(0f))
	val centerAngle = edgeAngle + side * angleOf(Offset(along, offset))
	return CornerFillet(
		center = polar(center, centerAngle, distance),
		circleTangentAngle = centerAngle,
		footAngle = edgeAngle + side * angleOf(Offset(along, halfGap)),
		footRadius = hypot(along, halfGap),
	)
}

/**
 * Outline of the annular sector from [startAngle] over [sweepAngle] (degrees, clockwise) between
 * [innerRadius] and [outerRadius], its radial edges moved in by [halfGap] and its four corners
 * rounded by [cornerRadius], clamped to what fits.
 */
internal fun roundedSectorPath(
	center: Offset,
	innerRadius: Float,
	outerRadius: Float,
	startAngle: Float,
	sweepAngle: Float,
	halfGap: Float,
	cornerRadius: Float,
): Path {
	val path = Path()
	// Sine of the half sweep, capped at 90° for pages of one or two sectors.
	val s = sin(Math.toRadians(min(sweepAngle / 2f, 90f).toDouble())).toFloat()
	// Edges that cross before reaching the inner circle end in a sharp tip at the crossing.
	val inner = max(innerRadius, halfGap / s)
	if (outerRadius <= inner) return path
	// Fillets on one circle must not pass the sector's bisector, and on one edge must not overlap.
	val radial = (outerRadius - inner) / 2f
	val outerR = cornerRadius.coerceAtMost(min((s * outerRadius - halfGap) / (1f + s), radial)).coerceAtLeast(0f)
	val innerR = (if (s < 1f) cornerRadius.coerceAtMost((s * inner - halfGap) / (1f - s)) else cornerRadius)
		.coerceAtMost(radial).coerceAtLeast(0f)
	val endAngle = startAngle + sweepAngle
	val outerStart = cornerFillet(center, startAngle, 1f, halfGap, outerRadius, outerR, true)
	val outerEnd = cornerFillet(center, endAngle, -1f, halfGap, outerRadius, outerR, true)
	val innerEnd = cornerFillet(center, endAngle, -1f, halfGap, inner, innerR, false)
	val innerStart = cornerFillet(center, startAngle, 1f, halfGap, inner, innerR, false)
	val start = polar(center, innerStart.footAngle, innerStart.footRadius)
	path.moveTo(start.x, start.y)
	// Clockwise: start edge outward, outer arc, end edge inward, inner arc back.
	path.filletArc(outerStart, outerR, polar(center, outerStart.footAngle, outerStart.footRadius), polar(center, outerStart.circleTangentAngle, outerRadius))
	path.arcTo(Rect(center, outerRadius), outerStart.circleTangentAngle, outerEnd.circleTangentAngle - outerStart.circleTangentAngle, false)
	path.filletArc(outerEnd, outerR, polar(center, outerEnd.circleTangentAngle, outerRadius), polar(center, outerEnd.footAngle, outerEnd.footRadius))
	path.filletArc(innerEnd, innerR, polar(center, innerEnd.footAngle, innerEnd.footRadius), polar(center, innerEnd.circleTangentAngle, inner))
	path.arcTo(Rect(center, inner), innerEnd.circleTangentAngle, innerStart.circleTangentAngle - innerEnd.circleTangentAngle, false)
	path.filletArc(innerStart, innerR, polar(center, innerStart.circleTangentAngle, inner), start)
	path.close()
	return path
}

/** Arc of [fillet] from the point [from] to the point [to], joined to the path by a line. */
private fun Path.filletArc(fillet: CornerFillet, radius: Float, from: Offset, to: Offset) {
	lineTo(from.x, from.y)
	if (radius <= 0f) return
	val start = angleOf(from - fillet.center)
	// A fillet arc is under 180°, so the short way round is the right one.
	arcTo(Rect(fillet.center, radius), start, normalizeDegree(angleOf(to - fillet.center) - start + 180f) - 180f, false)
}

private fun polar(center: Offset, angle: Float, radius: Float): Offset {
	val rad = Math.toRadians(angle.toDouble())
	return center + Offset(radius * cos(rad).toFloat(), radius * sin(rad).toFloat())
}

private fun angleOf(vector: Offset): Float = Math.toDegrees(atan2(vector.y, vector.x).toDouble()).toFloat()
