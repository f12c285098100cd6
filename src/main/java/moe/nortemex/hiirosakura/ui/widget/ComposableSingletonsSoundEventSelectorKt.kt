/*
 * Supplies small composables: three draw Material3 icons from the shared Icons set, and four emit
 * no UI, so they can fill a composable slot that should show nothing.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.ui.icon.defaults.playArrow
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote

@Composable
public fun playSoundIcon(): Unit {
    // The "PlaySound" content description is what accessibility services announce for this icon.
    androidx.compose.material3.Icon(Icons.playArrow,"PlaySound")
}

@Composable
public fun editNoteIcon(): Unit {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    androidx.compose.material3.Icon(Icons.editNote,null)
}

@Composable
public fun emptyContent1(): Unit {
}

@Composable
public fun emptyContent2(): Unit {
}

@Composable
public fun deleteIcon(): Unit {
    androidx.compose.material3.Icon(Icons.delete,null)
}

@Composable
public fun entryEditNoteIcon(): Unit {
    androidx.compose.material3.Icon(Icons.editNote,null)
}

@Composable
public fun emptyContent3(): Unit {
}

@Composable
public fun emptyContent4(): Unit {
}
