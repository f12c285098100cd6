/*
 * Builds a 24 by 24 filled vector icon of a check mark inside a ring and exposes it as an
 * extension property on Icons. The getter builds the ImageVector on a read that finds the
 * file-private field null, stores it there, and returns the stored object on later reads. The
 * single black NonZero path has three contours: the check mark, an outer circle, and an inner
 * circle traced the other way so that only the band between them is filled.
 */
package moe.nortemex.hiirosakura.ui.icon.defaults

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import moe.nortemex.ibukigourd.ui.icon.Icons

/**
 * Holds the built icon and stays null until the first read of CheckCircle; after that the elvis
 * check skips the builder.
 */
private var checkCircle: ImageVector? = null

val Icons.CheckCircle: ImageVector
    get() = checkCircle ?: ImageVector.Builder(
        name = "check_circle",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero
        ) {
            // Check mark contour: it starts at the inner corner 10.6,13.8 and runs up-left to the
            // short arm's rounded end near x 6.77. It then runs down to the bottom at 9.9,15.9, up
            // the long arm, and back to the corner.
            moveTo(x = 10.6f, y = 13.8f)
            lineTo(x = 8.45f, y = 11.65f)
            quadTo(x1 = 8.18f, y1 = 11.38f, x2 = 7.75f, y2 = 11.38f)
            quadToRelative(dx1 = -0.42f, dy1 = 0.0f, dx2 = -0.7f, dy2 = 0.27f)
            quadToRelative(dx1 = -0.28f, dy1 = 0.28f, dx2 = -0.28f, dy2 = 0.7f)
            quadToRelative(dx1 = 0.0f, dy1 = 0.42f, dx2 = 0.28f, dy2 = 0.7f)
            lineTo(x = 9.9f, y = 15.9f)
            quadToRelative(dx1 = 0.3f, dy1 = 0.3f, dx2 = 0.7f, dy2 = 0.3f)
            // The control point is the previous control 10.2,16.2 mirrored through the current
            // point 10.6,16.2, giving 11.0,16.2; the end lands at 11.3,15.9, so the bottom of the
            // check stays smooth.
            reflectiveQuadToRelative(dx1 = 0.7f, dy1 = -0.3f)
            lineToRelative(dx = 5.65f, dy = -5.65f)
            quadToRelative(dx1 = 0.28f, dy1 = -0.28f, dx2 = 0.28f, dy2 = -0.7f)
            quadToRelative(dx1 = 0.0f, dy1 = -0.42f, dx2 = -0.28f, dy2 = -0.7f)
            quadTo(x1 = 16.68f, y1 = 8.57f, x2 = 16.25f, y2 = 8.57f)
            reflectiveQuadToRelative(dx1 = -0.7f, dy1 = 0.28f)
            lineTo(x = 10.6f, y = 13.8f)
            close()
            // Outer circle of radius 10 about 12,12, traced bottom 12,22, left 2,12, top 12,2,
            // right 22,12.
            moveTo(x = 12.0f, y = 22.0f)
            quadTo(x1 = 9.93f, y1 = 22.0f, x2 = 8.1f, y2 = 21.21f)
            quadTo(x1 = 6.28f, y1 = 20.43f, x2 = 4.93f, y2 = 19.08f)
            quadTo(x1 = 3.58f, y1 = 17.73f, x2 = 2.79f, y2 = 15.9f)
            reflectiveQuadTo(x1 = 2.0f, y1 = 12.0f)
            quadTo(x1 = 2.0f, y1 = 9.92f, x2 = 2.79f, y2 = 8.1f)
            quadTo(x1 = 3.58f, y1 = 6.27f, x2 = 4.93f, y2 = 4.93f)
            quadTo(x1 = 6.28f, y1 = 3.57f, x2 = 8.1f, y2 = 2.79f)
            quadTo(x1 = 9.93f, y1 = 2.0f, x2 = 12.0f, y2 = 2.0f)
            reflectiveQuadToRelative(dx1 = 3.9f, dy1 = 0.79f)
            reflectiveQuadToRelative(dx1 = 3.17f, dy1 = 2.14f)
            quadToRelative(dx1 = 1.35f, dy1 = 1.35f, dx2 = 2.14f, dy2 = 3.17f)
            quadTo(x1 = 22.0f, y1 = 9.92f, x2 = 22.0f, y2 = 12.0f)
            reflectiveQuadToRelative(dx1 = -0.79f, dy1 = 3.9f)
            reflectiveQuadToRelative(dx1 = -2.14f, dy1 = 3.17f)
            quadToRelative(dx1 = -1.35f, dy1 = 1.35f, dx2 = -3.17f, dy2 = 2.14f)
            reflectiveQuadTo(x1 = 12.0f, y1 = 22.0f)
            close()
            // After close the current point returns to this subpath's start at 12,22, so the move
            // lands at 12,20, the bottom of a radius 8 circle. It is traced bottom, right, top,
            // left, against the outer circle, so under NonZero the windings cancel inside it. The
            // check, which lies inside it, is still filled by its own winding.
            moveToRelative(dx = 0.0f, dy = -2.0f)
            quadToRelative(dx1 = 3.35f, dy1 = 0.0f, dx2 = 5.68f, dy2 = -2.32f)
            reflectiveQuadTo(x1 = 20.0f, y1 = 12.0f)
            reflectiveQuadTo(x1 = 17.68f, y1 = 6.32f)
            reflectiveQuadTo(x1 = 12.0f, y1 = 4.0f)
            reflectiveQuadTo(x1 = 6.33f, y1 = 6.32f)
            reflectiveQuadTo(x1 = 4.0f, y1 = 12.0f)
            reflectiveQuadToRelative(dx1 = 2.33f, dy1 = 5.68f)
            reflectiveQuadTo(x1 = 12.0f, y1 = 20.0f)
            close()
            // From 12,20 this moves to the centre 12,12 and closes at once; the empty subpath
            // encloses no area.
            moveToRelative(dx = 0.0f, dy = -8.0f)
            close()
        }
    }.build().also { checkCircle = it }
