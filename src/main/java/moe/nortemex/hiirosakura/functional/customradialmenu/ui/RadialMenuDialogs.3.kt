package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Label for the outer color setting; its hover event, if any, is shown as a tooltip
@Composable
private fun SettingOuterColorLabel() {
    // The label text comes from HSLang rather than a literal string.
    Text(HSLang.customRadialMenu.settingOuterColor)
}
