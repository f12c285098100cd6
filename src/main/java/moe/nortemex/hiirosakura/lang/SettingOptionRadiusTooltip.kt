/*
 * Style callback that sets a hover tooltip from the option radius setting's comment key.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.style.StyleBuilder

object SettingOptionRadiusTooltip : (StyleBuilder) -> Unit {

    override fun invoke(style: StyleBuilder) {
        style.hover(CustomRadialMenuLang.lang("setting.option_radius.comment"))
    }

}
