package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Label showing the translated "outer selected colour" setting; Text adds a tooltip from the component's hover event.
internal val OuterSelectedColorSettingText: @Composable () -> Unit = {
	Text(HSLang.customRadialMenu.settingOuterSelectedColor)
}
