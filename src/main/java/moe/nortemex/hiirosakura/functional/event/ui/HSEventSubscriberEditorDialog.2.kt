package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Label of the "times" int field: the translated task times text, with a tooltip when the text carries a hover event.
 */
@Composable
fun TextFieldLabelScope.intFieldLabel(it: Boolean) {
    // Runs inside TextFieldLabelScope, so this Text becomes the field's label with the translated
    // times text.
    Text(HSLang.task.times)
}
