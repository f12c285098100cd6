package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Holds stateless composables so dialogs can reuse them without redefining the lambda each time.
 */
object ComposableSingletonsRadialMenuDialogs {

    @Composable
    fun SettingSelectedBorderColorText() {
        // Label text comes from HSLang, so it follows the current language.
        Text(HSLang.customRadialMenu.settingSelectedBorderColor)
    }

}
