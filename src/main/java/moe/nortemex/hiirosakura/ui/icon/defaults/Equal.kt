/*
 * Lazily builds and caches a 24 by 24 dp black filled vector image of two horizontal bars with
 * rounded ends and exposes it as an extension property on Icons. The first read assembles the path
 * and stores it in the file-private equal field, and later reads return that stored instance.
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
private var equal: ImageVector? = null

public val Icons.Equal: ImageVector
    get() {
        if (equal != null) {
            return equal!!
        }
        // Runs only when nothing is cached, and the built image is kept for every later read.
        equal = Builder(
            name = "equal", defaultWidth = 24.dp, defaultHeight =
            24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = Butt, strokeLineJoin = Bevel,
                strokeLineMiter = 1.0f, pathFillType = NonZero
            ) {
                // The lower bar spans y 14 to 17 and x 4 to 20. Each end is a pair of curves with
                // a radius of about 1.5 units.
                moveTo(5.5f, 17.0f)
                quadTo(4.88f, 17.0f, 4.44f, 16.56f)
                reflectiveQuadTo(4.0f, 15.5f)
                reflectiveQuadTo(4.44f, 14.44f)
                reflectiveQuadTo(5.5f, 14.0f)
                horizontalLineToRelative(13.0f)
                quadToRelative(0.63f, 0.0f, 1.06f, 0.44f)
                reflectiveQuadTo(20.0f, 15.5f)
                // Relative end point from (20, 15.5): it lands at (19.56, 16.56), the same spot
                // the upper bar reaches with absolute coordinates.
                reflectiveQuadToRelative(-0.44f, 1.06f)
                reflectiveQuadTo(18.5f, 17.0f)
                horizontalLineTo(5.5f)
                close()
                // After close the current point goes back to the subpath start (5.5, 17), so this
                // move starts the upper bar at (5.5, 10), seven units higher.
                moveToRelative(0.0f, -7.0f)
                quadTo(4.88f, 10.0f, 4.44f, 9.56f)
                reflectiveQuadTo(4.0f, 8.5f)
                reflectiveQuadTo(4.44f, 7.44f)
                reflectiveQuadTo(5.5f, 7.0f)
                horizontalLineToRelative(13.0f)
                quadToRelative(0.63f, 0.0f, 1.06f, 0.44f)
                reflectiveQuadTo(20.0f, 8.5f)
                reflectiveQuadTo(19.56f, 9.56f)
                reflectiveQuadTo(18.5f, 10.0f)
                horizontalLineTo(5.5f)
                close()
            }
        }.build()
        return equal!!
    }
