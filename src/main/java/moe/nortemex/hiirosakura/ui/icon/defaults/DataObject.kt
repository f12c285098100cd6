/*
 * Builds a 24 by 24 filled vector icon of a pair of curly braces and exposes it as an extension
 * property on Icons. The getter builds the ImageVector on a read that finds the file-private field
 * null, stores it there, and returns the stored object on later reads. The single black path has
 * two closed contours, a right brace spanning x 14 to 22 and a left brace spanning x 2 to 10. Each
 * point of the left brace sits at 24 minus the x of the matching right-brace point, so the pair is
 * mirrored about x 12.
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
 * Cache for the built icon; null until DataObject is first read, and set by the also block before
 * the value is returned.
 */
private var dataObject: ImageVector? = null

val Icons.DataObject: ImageVector
    get() = dataObject ?: ImageVector.Builder(
        name = "data_object",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Viewport and default size are both 24, so one path unit is one dp at default size. Only
        // opaque black fill is given, and the two braces do not overlap, so each contour fills on
        // its own.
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
            // Right brace, starting at the bottom tip 15,20 and going up its inner edge. The edges
            // stay 2 units apart, for example x 18 inside and x 20 outside along the upper and
            // lower arms.
            moveTo(x = 15.0f, y = 20.0f)
            quadToRelative(dx1 = -0.42f, dy1 = 0.0f, dx2 = -0.71f, dy2 = -0.29f)
            quadTo(x1 = 14.0f, y1 = 19.43f, x2 = 14.0f, y2 = 19.0f)
            // The control point is the previous control 14.0,19.43 mirrored through the current
            // point 14,19, giving 14,18.57; the end is 14.29,18.29, rounding the bottom tip.
            reflectiveQuadToRelative(dx1 = 0.29f, dy1 = -0.71f)
            reflectiveQuadTo(x1 = 15.0f, y1 = 18.0f)
            horizontalLineToRelative(dx = 2.0f)
            quadToRelative(dx1 = 0.43f, dy1 = 0.0f, dx2 = 0.71f, dy2 = -0.29f)
            quadTo(x1 = 18.0f, y1 = 17.43f, x2 = 18.0f, y2 = 17.0f)
            verticalLineTo(y = 15.0f)
            quadToRelative(dx1 = 0.0f, dy1 = -0.95f, dx2 = 0.55f, dy2 = -1.73f)
            // Inner side of the middle point: the edge bends out to x 20 only between y 12.18 and
            // 11.83, a 0.35 gap that the left brace copies at x 4.
            reflectiveQuadTo(x1 = 20.0f, y1 = 12.18f)
            verticalLineTo(y = 11.83f)
            quadTo(x1 = 19.1f, y1 = 11.5f, x2 = 18.55f, y2 = 10.73f)
            reflectiveQuadTo(x1 = 18.0f, y1 = 9.0f)
            verticalLineTo(y = 7.0f)
            quadTo(x1 = 18.0f, y1 = 6.57f, x2 = 17.71f, y2 = 6.29f)
            reflectiveQuadTo(x1 = 17.0f, y1 = 6.0f)
            horizontalLineTo(x = 15.0f)
            quadTo(x1 = 14.58f, y1 = 6.0f, x2 = 14.29f, y2 = 5.71f)
            quadTo(x1 = 14.0f, y1 = 5.43f, x2 = 14.0f, y2 = 5.0f)
            reflectiveQuadTo(x1 = 14.29f, y1 = 4.29f)
            reflectiveQuadTo(x1 = 15.0f, y1 = 4.0f)
            horizontalLineToRelative(dx = 2.0f)
            quadToRelative(dx1 = 1.25f, dy1 = 0.0f, dx2 = 2.13f, dy2 = 0.88f)
            reflectiveQuadTo(x1 = 20.0f, y1 = 7.0f)
            verticalLineTo(y = 9.0f)
            quadToRelative(dx1 = 0.0f, dy1 = 0.42f, dx2 = 0.29f, dy2 = 0.71f)
            reflectiveQuadTo(x1 = 21.0f, y1 = 10.0f)
            quadToRelative(dx1 = 0.43f, dy1 = 0.0f, dx2 = 0.71f, dy2 = 0.29f)
            reflectiveQuadTo(x1 = 22.0f, y1 = 11.0f)
            // Outer side of the middle point: a straight edge at x 22 from y 11 to 13, which the
            // left brace mirrors at x 2.
            verticalLineToRelative(dy = 2.0f)
            quadToRelative(dx1 = 0.0f, dy1 = 0.42f, dx2 = -0.29f, dy2 = 0.71f)
            reflectiveQuadTo(x1 = 21.0f, y1 = 14.0f)
            // Relative end from 21,14 gives 20.29,14.29, the curve that leads back into the lower
            // arm at x 20.
            reflectiveQuadToRelative(dx1 = -0.71f, dy1 = 0.29f)
            reflectiveQuadTo(x1 = 20.0f, y1 = 15.0f)
            verticalLineToRelative(dy = 2.0f)
            quadToRelative(dx1 = 0.0f, dy1 = 1.25f, dx2 = -0.88f, dy2 = 2.13f)
            reflectiveQuadTo(x1 = 17.0f, y1 = 20.0f)
            horizontalLineTo(x = 15.0f)
            close()
            // Left brace, starting at the bottom tip 7,20, which mirrors the right brace's 17,20,
            // and going up its outer edge to the point at x 2.
            moveTo(x = 7.0f, y = 20.0f)
            quadTo(x1 = 5.75f, y1 = 20.0f, x2 = 4.88f, y2 = 19.13f)
            reflectiveQuadTo(x1 = 4.0f, y1 = 17.0f)
            verticalLineTo(y = 15.0f)
            quadTo(x1 = 4.0f, y1 = 14.58f, x2 = 3.71f, y2 = 14.29f)
            reflectiveQuadTo(x1 = 3.0f, y1 = 14.0f)
            reflectiveQuadTo(x1 = 2.29f, y1 = 13.71f)
            quadTo(x1 = 2.0f, y1 = 13.43f, x2 = 2.0f, y2 = 13.0f)
            verticalLineTo(y = 11.0f)
            quadTo(x1 = 2.0f, y1 = 10.58f, x2 = 2.29f, y2 = 10.29f)
            reflectiveQuadTo(x1 = 3.0f, y1 = 10.0f)
            reflectiveQuadTo(x1 = 3.71f, y1 = 9.71f)
            reflectiveQuadTo(x1 = 4.0f, y1 = 9.0f)
            verticalLineTo(y = 7.0f)
            quadTo(x1 = 4.0f, y1 = 5.75f, x2 = 4.88f, y2 = 4.88f)
            reflectiveQuadTo(x1 = 7.0f, y1 = 4.0f)
            horizontalLineTo(x = 9.0f)
            quadTo(x1 = 9.43f, y1 = 4.0f, x2 = 9.71f, y2 = 4.29f)
            reflectiveQuadTo(x1 = 10.0f, y1 = 5.0f)
            reflectiveQuadTo(x1 = 9.71f, y1 = 5.71f)
            reflectiveQuadTo(x1 = 9.0f, y1 = 6.0f)
            horizontalLineTo(x = 7.0f)
            quadTo(x1 = 6.58f, y1 = 6.0f, x2 = 6.29f, y2 = 6.29f)
            reflectiveQuadTo(x1 = 6.0f, y1 = 7.0f)
            verticalLineTo(y = 9.0f)
            quadTo(x1 = 6.0f, y1 = 9.95f, x2 = 5.45f, y2 = 10.73f)
            reflectiveQuadTo(x1 = 4.0f, y1 = 11.83f)
            // Steps from 4,11.83 to 4,12.18, the same 0.35 inner gap as the right brace's x 20
            // section.
            verticalLineToRelative(dy = 0.35f)
            quadToRelative(dx1 = 0.9f, dy1 = 0.33f, dx2 = 1.45f, dy2 = 1.1f)
            reflectiveQuadTo(x1 = 6.0f, y1 = 15.0f)
            verticalLineToRelative(dy = 2.0f)
            quadToRelative(dx1 = 0.0f, dy1 = 0.43f, dx2 = 0.29f, dy2 = 0.71f)
            reflectiveQuadTo(x1 = 7.0f, y1 = 18.0f)
            horizontalLineTo(x = 9.0f)
            quadToRelative(dx1 = 0.43f, dy1 = 0.0f, dx2 = 0.71f, dy2 = 0.29f)
            reflectiveQuadTo(x1 = 10.0f, y1 = 19.0f)
            reflectiveQuadTo(x1 = 9.71f, y1 = 19.71f)
            reflectiveQuadTo(x1 = 9.0f, y1 = 20.0f)
            horizontalLineTo(x = 7.0f)
            // Closes back to 7,20; the matching right-brace step is the close after it returns to
            // 15,20.
            close()
        }
    }.build().also { dataObject = it }
