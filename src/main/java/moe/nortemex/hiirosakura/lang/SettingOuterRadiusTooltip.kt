/*
 * Style callback that sets a hover tooltip from the outer radius setting's comment key.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.style.StyleBuilder

object SettingOuterRadiusTooltip : (StyleBuilder) -> Unit {

    override fun invoke(style: StyleBuilder) {
        style.hover(CustomRadialMenuLang.lang("setting.outer_radius.comment"))
    }

}
