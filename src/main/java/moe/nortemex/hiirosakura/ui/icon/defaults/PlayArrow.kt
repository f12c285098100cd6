package moe.nortemex.hiirosakura.ui.icon.defaults

import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector
import moe.nortemex.ibukigourd.ui.icon.Icons
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * The play arrow, as Material's filled icon of that name.
 */
val Icons.playArrow: ImageVector get() = MaterialIcons.Filled.PlayArrow
