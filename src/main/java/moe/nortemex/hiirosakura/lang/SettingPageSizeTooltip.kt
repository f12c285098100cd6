/*
 * Style callback that sets a hover tooltip from the page size setting's comment key.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.style.StyleBuilder

object SettingPageSizeTooltip : (StyleBuilder) -> Unit {

    override fun invoke(style: StyleBuilder) {
        style.hover(CustomRadialMenuLang.lang("setting.page_size.comment"))
    }

}
