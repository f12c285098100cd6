package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Holds the delay field's label lambda as one shared instance; the label ignores its Boolean
 * argument and always shows the same text.
 */
internal object ComposableSingletonsTasksPage {
    // Label of the delay field: the localized text, with a tooltip when the text carries a hover event.
    val `lambda$-1420070941`: @Composable TextFieldLabelScope.(Boolean) -> Unit = { _ ->
        Text(HSLang.task.delay)
    }
}
