/*
 * Renders a single item-stack matcher config by delegating to the ItemStackMatcherConfigWrapper
 * composable; HSConfigWrapper registers it through registerCheckValueType when the client starts.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.matcher.ItemStackMatcherConfigWrapper
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.Config

object ItemStackMatcherConfigUIWrapper : ConfigUIWrapper<Config<ItemStackMatcher>> {
    @Composable
    override fun content(it: Config<ItemStackMatcher>) {
        ItemStackMatcherConfigWrapper(it)
    }
}
