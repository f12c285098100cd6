/*
 * Style callback that sets a hover tooltip from the inner selected color setting's comment key.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.style.StyleBuilder

object SettingInnerSelectedColorTooltip : (StyleBuilder) -> Unit {

    override fun invoke(style: StyleBuilder) {
        style.hover(CustomRadialMenuLang.lang("setting.inner_selected_color.comment"))
    }

}
