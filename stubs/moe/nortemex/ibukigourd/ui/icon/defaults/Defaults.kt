// Stand-in for IbukiGourd's default icons: the served Material icons of the same meaning.
package moe.nortemex.ibukigourd.ui.icon.defaults

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector
import moe.nortemex.ibukigourd.ui.icon.Icons
import androidx.compose.material.icons.Icons as MaterialIcons

val Icons.add: ImageVector get() = MaterialIcons.Filled.Add
val Icons.close: ImageVector get() = MaterialIcons.Filled.Close
val Icons.delete: ImageVector get() = MaterialIcons.Filled.Delete
val Icons.EditNote: ImageVector get() = MaterialIcons.Filled.Edit
// Both spellings are called; the lower-case one needs its own JVM name.
@get:JvmName("getEditNoteLowerCase")
val Icons.editNote: ImageVector get() = MaterialIcons.Filled.Edit
val Icons.dragHandle: ImageVector get() = MaterialIcons.Filled.Menu
