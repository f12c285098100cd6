package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Private, so only composables in this file can place this label.
 */
@Composable
private fun InnerSelectedColorSettingText() {
    Text(HSLang.customRadialMenu.settingInnerSelectedColor)
}
