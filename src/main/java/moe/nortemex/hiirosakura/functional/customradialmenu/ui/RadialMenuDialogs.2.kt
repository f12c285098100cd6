package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Receiver is RowScope, so this label can only be placed inside a Row, such as a button's content.
 */
@Composable
private fun RowScope.cancelButtonText() {
    Text(HSLang.task.cancel)
}

/**
 * No receiver scope, so this label can be used from any composable.
 */
@Composable
private fun settingButtonText() {
    Text(HSLang.customRadialMenu.setting)
}
