package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// Holds a composable body that draws the translated inner-color label; the text helper attaches
// a hover tooltip chosen by the type of the label's hover event.
internal object ComposableSingletonsRadialMenuDialogs {

    /**
     * Kept as a stored lambda so one body is reused instead of building a new composable function
     * on every use.
     */
    private val settingInnerColorLabel: @Composable () -> Unit = @Composable {
        // The label comes from HSLang, so its text follows the active language.
        val data = HSLang.customRadialMenu.settingInnerColor
        Text(data)
    }
}
