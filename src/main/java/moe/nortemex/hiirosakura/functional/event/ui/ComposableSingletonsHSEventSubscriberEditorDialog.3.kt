package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Label of the save button in the event subscriber editor dialog; the text's hover event, if any, becomes its tooltip.
@Composable
private fun RowScope.SaveButtonLabel() {
    // Clip cuts overflowing label text at the button edge with no ellipsis; the style comes from
    // the nearest LocalTextStyle provider, so the enclosing button theme decides it.
    Text(
        component = HSLang.task.save,
        modifier = Modifier,
        overflow = TextOverflow.Clip,
        style = LocalTextStyle.current
    )
}
