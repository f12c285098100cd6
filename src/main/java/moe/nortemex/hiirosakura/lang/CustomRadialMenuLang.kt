/*
 * Supplies the translatable text for the custom radial menu screens. Each property calls lang,
 * which adds the prefix "hiirosakura.custom_radial_menu." to its key and passes the key to
 * Translatable. The properties are getters, so every read calls Translatable again instead of
 * reading one stored value. Some setting labels are then passed through style with the
 * Setting*Tooltip object of the same name, and the rest are returned as they come.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.text.style

import net.minecraft.network.chat.MutableComponent

object CustomRadialMenuLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.custom_radial_menu.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.custom_radial_menu.$key", args = *args)

    val add: MutableComponent get() = lang("add")
    /**
     * Unlike CommonLang.deleteConfirm, this takes no name, so its key resolves with no arguments
     * to fill.
     */
    val deleteConfirm: MutableComponent get() = lang("delete_confirm")
    val editName: MutableComponent get() = lang("edit_name")
    val importTasks: MutableComponent get() = lang("import_tasks")
    val setting: MutableComponent get() = lang("setting")

    val title: MutableComponent get() = lang("title")

    // Setting labels; the Setting*Tooltip objects read their comments as "setting.<name>.comment".
    val settingInnerRadius: MutableComponent get() = lang("setting.inner_radius")
    /**
     * From here on, a label with a tooltip object is styled after lookup; labels without one, such
     * as the inner radius, come back unstyled.
     */
    val settingOuterRadius: MutableComponent get() = lang("setting.outer_radius").style(SettingOuterRadiusTooltip)
    val settingOptionRadius: MutableComponent get() = lang("setting.option_radius").style(SettingOptionRadiusTooltip)
    val settingCornerRadius: MutableComponent get() = lang("setting.corner_radius")
    val settingBorderWidth: MutableComponent get() = lang("setting.border_width")
    val settingGap: MutableComponent get() = lang("setting.gap")
    val settingPageSize: MutableComponent get() = lang("setting.page_size").style(SettingPageSizeTooltip)
    val settingBorderColor: MutableComponent get() = lang("setting.border_color")
    val settingInnerColor: MutableComponent get() = lang("setting.inner_color")
    val settingInnerSelectedColor: MutableComponent get() = lang("setting.inner_selected_color").style(SettingInnerSelectedColorTooltip)
    val settingOuterColor: MutableComponent get() = lang("setting.outer_color").style(SettingOuterColorTooltip)
    val settingOuterSelectedColor: MutableComponent get() = lang("setting.outer_selected_color").style(SettingOuterSelectedColorTooltip)
    val settingSelectedBorderColor: MutableComponent get() = lang("setting.selected_border_color").style(SettingSelectedBorderColorTooltip)

}
