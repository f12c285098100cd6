package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.ui.geometry.Offset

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
