package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.ui.geometry.Offset
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * 扇形描述，包含起始角和结束角。
 */
data class Sector(
	val start: Float,
	val end: Float,
) {
	val centerAngle: Float
		get() = normalizeDegree(start + arc * 0.5f)

	val arc: Float
		get() = calculateArcAngle(start, end)

	/** 判断给定角度是否落在扇形角度范围内 */
	fun contains(angle: Float): Boolean {
		val target = normalizeDegree(angle)
		// Assumes start and end are already normalized to the same range as normalizeDegree;
		// bounds are inclusive.
		return if (start <= end) {
			// 同方向 start→end，无跨越零线
			target >= start && target <= end
		} else {
			// 跨越零线，需要判断两个子区间
			target >= start || target <= end
		}
	}

	companion object {
		/**
		 * 计算弧角，自动处理跨越 0° 的场景。
		 * 若 end &lt; start 则弧角 = end + 360° - start。
		 */
		fun calculateArcAngle(start: Float, end: Float): Float {
			val delta = end - start
			// Equal start and end give 0, not a full circle.
			return if (delta < 0f) delta + 360f else delta
		}
	}
}

/** Maps any angle in degrees into [0, 360). */
internal fun normalizeDegree(degree: Float): Float {
	val d = degree % 360f
	val r = if (d < 0f) d + 360f else d
	// A tiny negative angle rounds up to 360 after the addition.
	return if (r >= 360f) 0f else r
}

/**
 * Index of the sector under [pos], or -1 when [pos] is outside the ring between [innerRadiusPx]
 * and [outerRadiusPx] or in no sector.
 */
internal fun findSectorIndex(
	sectors: List<Sector>,
	center: Offset,
	pos: Offset,
	innerRadiusPx: Float,
	outerRadiusPx: Float,
): Int {
	val dx = pos.x - center.x
	val dy = pos.y - center.y
	val distance = hypot(dx, dy)
	if (distance < innerRadiusPx || distance > outerRadiusPx) return -1
	val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
	// A zero arc is a full-circle sector (a page of one slot).
	return sectors.indexOfFirst { it.arc == 0f || it.contains(angle) }
}
