package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote

// Edit icon, described by the translated "edit" text
internal val editNoteIcon: @Composable () -> Unit = {
    Icon(Icons.EditNote, IGLang.misc.edit.string)
}
