package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Label of the period input field
internal val periodLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = {
    Text(HSLang.task.period)
}

// Label of the times input field
internal val timesLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = {
    Text(HSLang.task.times)
}
