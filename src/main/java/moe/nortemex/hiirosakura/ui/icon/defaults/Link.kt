/*
 * Provides a lazily built 24 by 24 vector icon as an extension property on Icons. The getter
 * builds one ImageVector holding a single black-filled path made of three closed subpaths. It
 * stores the result in a private file-level variable, so the builder runs only while that variable
 * is null and each later read returns the same instance.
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
 * Callers only see the getter; the backing variable stays null until the first read triggers the
 * build below.
 */
public val Icons.Link: ImageVector
    get() {
        if (_link != null) {
            // The double-bang is required because a mutable top-level var cannot be smart-cast
            // after the null check.
            return _link!!
        }
        // Viewport units map one to one onto the 24 dp default size, so at default size each path
        // coordinate equals one dp.
        _link = ImageVector.Builder(
            name = "link",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill is painted: stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect, and NonZero decides which enclosed regions are
            // filled.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // First subpath runs along both the outer and inner edges of a band spanning x 2
                // to 11 and y 7 to 17, open on its right, so only the band itself is filled.
                moveTo(7.0f, 17.0f)
                quadTo(4.93f, 17.0f, 3.46f, 15.54f)
                reflectiveQuadTo(2.0f, 12.0f)
                quadTo(2.0f, 9.92f, 3.46f, 8.46f)
                reflectiveQuadTo(7.0f, 7.0f)
                horizontalLineToRelative(3.0f)
                quadToRelative(0.43f, 0.0f, 0.71f, 0.29f)
                // A reflective quad mirrors the previous control point through the current point:
                // the relative quad from (10, 7) has control (10.43, 7) and ends at (10.71, 7.29),
                // so this segment's control becomes (10.99, 7.58), which keeps the rounded corner
                // smooth.
                reflectiveQuadTo(11.0f, 8.0f)
                quadToRelative(0.0f, 0.42f, -0.29f, 0.71f)
                reflectiveQuadTo(10.0f, 9.0f)
                horizontalLineTo(7.0f)
                quadTo(5.75f, 9.0f, 4.88f, 9.88f)
                reflectiveQuadTo(4.0f, 12.0f)
                reflectiveQuadToRelative(0.88f, 2.13f)
                reflectiveQuadTo(7.0f, 15.0f)
                horizontalLineToRelative(3.0f)
                quadToRelative(0.43f, 0.0f, 0.71f, 0.29f)
                reflectiveQuadTo(11.0f, 16.0f)
                reflectiveQuadToRelative(-0.29f, 0.71f)
                reflectiveQuadTo(10.0f, 17.0f)
                horizontalLineTo(7.0f)
                close()
                // Second subpath is a bar from x 8 to 16 between y 11 and 13, with rounded ends
                // built from quads.
                moveTo(9.0f, 13.0f)
                quadTo(8.58f, 13.0f, 8.29f, 12.71f)
                quadTo(8.0f, 12.43f, 8.0f, 12.0f)
                reflectiveQuadTo(8.29f, 11.29f)
                quadTo(8.58f, 11.0f, 9.0f, 11.0f)
                horizontalLineToRelative(6.0f)
                quadToRelative(0.43f, 0.0f, 0.71f, 0.29f)
                reflectiveQuadTo(16.0f, 12.0f)
                reflectiveQuadToRelative(-0.29f, 0.71f)
                reflectiveQuadTo(15.0f, 13.0f)
                horizontalLineTo(9.0f)
                close()
                // After close the current point returns to the subpath start (9, 13), so this
                // relative move lands at (14, 17), where the third subpath traces a mirrored band
                // spanning x 13 to 22.
                moveToRelative(5.0f, 4.0f)
                quadToRelative(-0.42f, 0.0f, -0.71f, -0.29f)
                quadTo(13.0f, 16.43f, 13.0f, 16.0f)
                reflectiveQuadToRelative(0.29f, -0.71f)
                reflectiveQuadTo(14.0f, 15.0f)
                horizontalLineToRelative(3.0f)
                quadToRelative(1.25f, 0.0f, 2.13f, -0.88f)
                reflectiveQuadTo(20.0f, 12.0f)
                reflectiveQuadTo(19.13f, 9.88f)
                reflectiveQuadTo(17.0f, 9.0f)
                horizontalLineTo(14.0f)
                quadTo(13.58f, 9.0f, 13.29f, 8.71f)
                reflectiveQuadTo(13.0f, 8.0f)
                quadTo(13.0f, 7.57f, 13.29f, 7.29f)
                reflectiveQuadTo(14.0f, 7.0f)
                horizontalLineToRelative(3.0f)
                quadToRelative(2.07f, 0.0f, 3.54f, 1.46f)
                reflectiveQuadTo(22.0f, 12.0f)
                reflectiveQuadToRelative(-1.46f, 3.54f)
                reflectiveQuadTo(17.0f, 17.0f)
                horizontalLineTo(14.0f)
                close()
            }
        }.build()
        // Returning through the cached variable means the first call and every later call hand out
        // the same object.
        return _link!!
    }

/**
 * Holds the built icon; null means the getter has not built it yet.
 */
private var _link: ImageVector? = null
