package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * 自定义放射菜单对话框使用的 Composable lambda 集合
 */
object ComposableSingletonsRadialMenuDialogs {
    /** 边框颜色设置项的标题文本，悬停事件会转换为对应的提示框 */
    @JvmField
    val `lambda$1293927702`: @Composable () -> Unit = {
        Text(HSLang.customRadialMenu.settingBorderColor)
    }
}
