/*
 * Lazily builds a 24 by 24 dp black filled vector image and exposes it as an extension property on
 * Icons. The getter checks a file-private cache first, so the path is assembled once and later
 * reads return the same ImageVector. The shape is a square outline left open at its top right,
 * plus a slanted bar with rounded ends that crosses that gap.
 */
package moe.nortemex.hiirosakura.ui.icon.defaults

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import moe.nortemex.ibukigourd.ui.icon.Icons

// Built on first access, then reused.
private var editSquare: ImageVector? = null

/**
 * Returns the cached image if one exists; otherwise it builds the image, stores it in editSquare,
 * then returns it.
 */
public val Icons.EditSquare: ImageVector
    get() {
        if (editSquare != null) {
            return editSquare!!
        }
        // The viewport matches the default size, so at 24 dp one path unit is one dp.
        editSquare = Builder(
            name = "edit_square", defaultWidth = 24.dp, defaultHeight =
            24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so only the black fill is drawn and the width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f, pathFillType = NonZero
            ) {
                // The frame is a single closed outline that runs around the outer edge and back
                // along the inner edge, so the band between the two edges is filled.
                moveTo(5.0f, 21.0f)
                quadTo(4.18f, 21.0f, 3.59f, 20.41f)
                // A reflective quad mirrors the previous control point through the current point:
                // (4.18, 21) mirrored through (3.59, 20.41) gives (3.0, 19.82) as the control
                // point for this curve.
                reflectiveQuadTo(3.0f, 19.0f)
                verticalLineTo(5.0f)
                quadTo(3.0f, 4.17f, 3.59f, 3.59f)
                reflectiveQuadTo(5.0f, 3.0f)
                // Relative move from x 5: 5 + 6.53 = 11.53. The top edge stops there, which leaves
                // the top right of the square open.
                horizontalLineToRelative(6.53f)
                quadToRelative(0.5f, 0.0f, 0.75f, 0.31f)
                reflectiveQuadTo(12.53f, 4.0f)
                reflectiveQuadTo(12.26f, 4.69f)
                reflectiveQuadTo(11.5f, 5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(12.48f)
                quadToRelative(0.0f, -0.5f, 0.31f, -0.75f)
                reflectiveQuadTo(20.0f, 11.48f)
                reflectiveQuadToRelative(0.69f, 0.25f)
                reflectiveQuadTo(21.0f, 12.48f)
                verticalLineTo(19.0f)
                quadToRelative(0.0f, 0.82f, -0.59f, 1.41f)
                reflectiveQuadTo(19.0f, 21.0f)
                horizontalLineTo(5.0f)
                close()
                moveToRelative(7.0f, -9.0f)
                close()
                // The slanted shape runs from the lower left near (9, 14) up to its rounded corner
                // near (23, 4.4).
                moveTo(9.0f, 14.0f)
                verticalLineTo(11.58f)
                quadToRelative(0.0f, -0.4f, 0.15f, -0.76f)
                reflectiveQuadTo(9.58f, 10.17f)
                lineToRelative(8.6f, -8.6f)
                quadToRelative(0.3f, -0.3f, 0.68f, -0.45f)
                quadTo(19.23f, 0.97f, 19.6f, 0.97f)
                quadToRelative(0.4f, 0.0f, 0.76f, 0.15f)
                quadToRelative(0.36f, 0.15f, 0.66f, 0.45f)
                lineTo(22.43f, 3.0f)
                quadToRelative(0.28f, 0.3f, 0.43f, 0.66f)
                reflectiveQuadTo(23.0f, 4.4f)
                reflectiveQuadTo(22.86f, 5.14f)
                reflectiveQuadTo(22.43f, 5.8f)
                lineToRelative(-8.6f, 8.6f)
                quadToRelative(-0.28f, 0.28f, -0.64f, 0.44f)
                reflectiveQuadTo(12.43f, 15.0f)
                horizontalLineTo(10.0f)
                quadTo(9.58f, 15.0f, 9.29f, 14.71f)
                reflectiveQuadTo(9.0f, 14.0f)
                close()
                moveTo(21.03f, 4.4f)
                lineTo(19.63f, 3.0f)
                lineToRelative(1.4f, 1.4f)
                close()
                // This subpath winds in the opposite direction to the slanted outline, so under
                // NonZero filling it cuts a hole in that shape.
                moveTo(11.0f, 13.0f)
                horizontalLineToRelative(1.4f)
                lineTo(18.2f, 7.2f)
                lineTo(17.5f, 6.5f)
                lineTo(16.78f, 5.8f)
                lineTo(11.0f, 11.58f)
                verticalLineTo(13.0f)
                close()
                moveTo(17.5f, 6.5f)
                lineTo(16.78f, 5.8f)
                lineTo(17.5f, 6.5f)
                lineToRelative(0.7f, 0.7f)
                lineTo(17.5f, 6.5f)
                close()
            }
        }.build()
        return editSquare!!
    }
