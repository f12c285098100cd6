/*
 * Builds a 24 dp filled bell icon and caches it, exposed as an extension property on Icons.Filled.
 * The first read builds the vector from one black, non-zero-filled path holding two closed
 * subpaths. Every later read returns that same cached instance.
 */
package moe.nortemex.hiirosakura.ui.icon.filled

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
 * Stays null until the first read of the property; the getter fills it and then only reads it.
 */
private var notifications: ImageVector? = null

val Icons.Filled.Notifications: ImageVector
    get() {
        if (notifications != null) {
            return notifications!!
        }
        notifications = ImageVector.Builder(
            name = "notifications",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // The first subpath is the bell body. It starts at its bottom-left corner (5,19) and
            // runs clockwise up over the dome and top knob, then back to the base.
            moveTo(5.0f, 19.0f)
            quadTo(4.58f, 19.0f, 4.29f, 18.71f)
            quadTo(4.0f, 18.43f, 4.0f, 18.0f)
            // A reflective segment mirrors the previous control point through the current point.
            // The previous control (4,18.43) mirrored through (4,18) gives the control (4,17.57).
            reflectiveQuadTo(4.29f, 17.29f)
            reflectiveQuadTo(5.0f, 17.0f)
            horizontalLineTo(6.0f)
            verticalLineTo(10.0f)
            quadTo(6.0f, 7.93f, 7.25f, 6.31f)
            reflectiveQuadTo(10.5f, 4.2f)
            verticalLineTo(3.5f)
            quadToRelative(0.0f, -0.63f, 0.44f, -1.06f)
            reflectiveQuadTo(12.0f, 2.0f)
            reflectiveQuadToRelative(1.06f, 0.44f)
            reflectiveQuadTo(13.5f, 3.5f)
            verticalLineTo(4.2f)
            quadToRelative(2.0f, 0.5f, 3.25f, 2.11f)
            reflectiveQuadTo(18.0f, 10.0f)
            verticalLineToRelative(7.0f)
            horizontalLineToRelative(1.0f)
            quadToRelative(0.43f, 0.0f, 0.71f, 0.29f)
            reflectiveQuadTo(20.0f, 18.0f)
            reflectiveQuadToRelative(-0.29f, 0.71f)
            reflectiveQuadTo(19.0f, 19.0f)
            horizontalLineTo(5.0f)
            close()
            // close() moves the current point back to the subpath start (5,19), so this relative
            // move lands at (12,22), the bottom of the clapper.
            moveToRelative(7.0f, 3.0f)
            quadToRelative(-0.82f, 0.0f, -1.41f, -0.59f)
            reflectiveQuadTo(10.0f, 20.0f)
            horizontalLineToRelative(4.0f)
            quadToRelative(0.0f, 0.82f, -0.59f, 1.41f)
            reflectiveQuadTo(12.0f, 22.0f)
            close()
        }.build()

        // The non-null assertion always holds here because the assignment above has just set the
        // value.
        return notifications!!
    }
