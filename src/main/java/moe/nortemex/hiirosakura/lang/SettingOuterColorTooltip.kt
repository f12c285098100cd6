/*
 * Style callback that sets a hover tooltip from the outer color setting's comment key.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.style.StyleBuilder

object SettingOuterColorTooltip : (StyleBuilder) -> Unit {

    override fun invoke(style: StyleBuilder) {
        style.hover(CustomRadialMenuLang.lang("setting.outer_color.comment"))
    }

}
