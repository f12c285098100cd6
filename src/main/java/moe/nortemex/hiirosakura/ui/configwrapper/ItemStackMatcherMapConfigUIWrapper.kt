/*
 * Renders a map config of item-stack matchers through the ItemStackMatcherMapConfigWrapper
 * composable. HSConfigWrapper selects it for ConfigMap instances whose entryValueType is exactly
 * ItemStackMatcher, then casts before calling content.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.matcher.ItemStackMatcherMapConfigWrapper
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigMap

object ItemStackMatcherMapConfigUIWrapper : ConfigUIWrapper<ConfigMap<ItemStackMatcher>> {
    @Composable
    override fun content(it: ConfigMap<ItemStackMatcher>) {
        ItemStackMatcherMapConfigWrapper(it)
    }
}
