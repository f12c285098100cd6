/*
 * Provides a lazily built 24 by 24 vector icon as an extension property on Icons, using the same
 * build-once pattern as the other icon files. On the first read the getter runs
 * ImageVector.Builder and fills one black path made of several subpaths. These are a small cap
 * along the bottom, a large outlined body, and a plus-shaped figure at the upper right. The result
 * is kept in a private file-level variable and returned unchanged on later reads.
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
 * The backing variable is null until the first read, and the build below runs only in that case.
 */
public val Icons.NotificationAdd: ImageVector
    get() {
        if (_notificationAdd != null) {
            return _notificationAdd!!
        }
        // The 24 unit viewport matches the 24 dp default size, so coordinates below read directly
        // as dp at default size.
        _notificationAdd = ImageVector.Builder(
            name = "notification_add",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill is painted, because the stroke is null and the stroke settings are
            // ignored. NonZero fill means overlapping subpath areas are filled rather than cut
            // out.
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
                // Worked trace: from (12, 22) the relative quad has control (11.18, 22) and ends
                // at (10.59, 21.41). The reflective quad then mirrors that control to (10, 20.82)
                // and ends at (10, 20), and the horizontal step reaches (14, 20), giving a rounded
                // shape between y 20 and 22.
                moveTo(12.0f, 22.0f)
                quadToRelative(-0.82f, 0.0f, -1.41f, -0.59f)
                reflectiveQuadTo(10.0f, 20.0f)
                horizontalLineToRelative(4.0f)
                quadToRelative(0.0f, 0.82f, -0.59f, 1.41f)
                reflectiveQuadTo(12.0f, 22.0f)
                close()
                // Second subpath follows both outer and inner edges of the body outline, starting
                // at the bottom left (5, 19), so the filled area is a band, not a solid shape.
                moveTo(5.0f, 19.0f)
                quadTo(4.58f, 19.0f, 4.29f, 18.71f)
                quadTo(4.0f, 18.43f, 4.0f, 18.0f)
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
                quadToRelative(0.25f, 0.05f, 0.48f, 0.11f)
                reflectiveQuadTo(14.4f, 4.5f)
                quadToRelative(0.35f, 0.2f, 0.53f, 0.56f)
                reflectiveQuadToRelative(0.0f, 0.74f)
                reflectiveQuadTo(14.39f, 6.34f)
                reflectiveQuadTo(13.65f, 6.35f)
                quadTo(13.1f, 6.13f, 12.75f, 6.06f)
                reflectiveQuadTo(12.0f, 6.0f)
                quadTo(10.35f, 6.0f, 9.18f, 7.18f)
                reflectiveQuadTo(8.0f, 10.0f)
                // From (8, 10) the relative step reaches (8, 17), and the next step goes to (16,
                // 17). This forms the inner bottom edge, so the filled strip below runs from y 17
                // to 19.
                verticalLineToRelative(7.0f)
                horizontalLineToRelative(8.0f)
                verticalLineTo(15.0f)
                // Worked trace: from (16, 15) the control is (16, 14.5) and the end is (16.31,
                // 14.25). The reflective quad to (17, 14) therefore uses the mirrored control
                // (16.62, 14.0).
                quadToRelative(0.0f, -0.5f, 0.31f, -0.75f)
                reflectiveQuadTo(17.0f, 14.0f)
                reflectiveQuadToRelative(0.69f, 0.25f)
                reflectiveQuadTo(18.0f, 15.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(1.0f)
                quadToRelative(0.43f, 0.0f, 0.71f, 0.29f)
                reflectiveQuadTo(20.0f, 18.0f)
                reflectiveQuadToRelative(-0.29f, 0.71f)
                reflectiveQuadTo(19.0f, 19.0f)
                horizontalLineTo(5.0f)
                close()
                // Third subpath traces a plus sign around the point (19, 9). Its arms reach x 15
                // and 23 and y 5 and 13, and each arm is 2 units wide.
                moveTo(18.0f, 10.0f)
                horizontalLineTo(16.0f)
                quadTo(15.58f, 10.0f, 15.29f, 9.71f)
                reflectiveQuadTo(15.0f, 9.0f)
                quadTo(15.0f, 8.57f, 15.29f, 8.29f)
                reflectiveQuadTo(16.0f, 8.0f)
                // From (16, 8) this relative step reaches (18, 8), the inner corner where the
                // upper arm begins.
                horizontalLineToRelative(2.0f)
                verticalLineTo(6.0f)
                quadTo(18.0f, 5.57f, 18.29f, 5.29f)
                reflectiveQuadTo(19.0f, 5.0f)
                reflectiveQuadToRelative(0.71f, 0.29f)
                reflectiveQuadTo(20.0f, 6.0f)
                verticalLineTo(8.0f)
                horizontalLineToRelative(2.0f)
                quadToRelative(0.43f, 0.0f, 0.71f, 0.29f)
                reflectiveQuadTo(23.0f, 9.0f)
                quadToRelative(0.0f, 0.42f, -0.29f, 0.71f)
                reflectiveQuadTo(22.0f, 10.0f)
                horizontalLineTo(20.0f)
                // From (20, 10) the lower arm runs down to (20, 12), then rounds to (18, 12)
                // before returning up to the starting point (18, 10).
                verticalLineToRelative(2.0f)
                quadToRelative(0.0f, 0.42f, -0.29f, 0.71f)
                reflectiveQuadTo(19.0f, 13.0f)
                reflectiveQuadTo(18.29f, 12.71f)
                quadTo(18.0f, 12.43f, 18.0f, 12.0f)
                verticalLineTo(10.0f)
                close()
                moveToRelative(-6.0f, 1.5f)
                close()
            }
        }.build()
        return _notificationAdd!!
    }

/**
 * Holds the built icon; null means the getter has not built it yet.
 */
private var _notificationAdd: ImageVector? = null
