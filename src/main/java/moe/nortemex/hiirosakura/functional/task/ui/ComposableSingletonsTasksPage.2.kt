package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.icon.defaults.playArrow
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.Text

// Icon and text content used on the tasks page.
@Composable
private fun playArrowIcon() {
    // contentDescription is null, so accessibility services skip this icon; any meaning must come
    // from adjacent text or the enclosing control.
    Icon(imageVector = Icons.playArrow, contentDescription = null)
}

@Composable
private fun editTaskText() {
    // The label text comes from HSLang, so it follows the active language.
    val lang = HSLang.task
    Text(lang.editTask)
}

@Composable
private fun editNoteIcon() {
    Icon(imageVector = Icons.editNote, contentDescription = null)
}
