package moe.nortemex.hiirosakura.ui.icon.defaults

import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector
import moe.nortemex.ibukigourd.ui.icon.Icons
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * The filter's list icon, as Material's filled list icon.
 */
val Icons.filterList: ImageVector get() = MaterialIcons.AutoMirrored.Filled.List
