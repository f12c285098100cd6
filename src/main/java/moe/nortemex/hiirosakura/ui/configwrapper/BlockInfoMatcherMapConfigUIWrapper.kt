/*
 * Renders a map config of block-info matchers through the BlockInfoMatcherMapConfigWrapper
 * composable. HSConfigWrapper selects it for ConfigMap instances whose entryValueType is exactly
 * BlockInfoMatcher, then casts before calling content.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.matcher.BlockInfoMatcherMapConfigWrapper
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigMap

object BlockInfoMatcherMapConfigUIWrapper : ConfigUIWrapper<ConfigMap<BlockInfoMatcher>> {
    @Composable
    override fun content(it: ConfigMap<BlockInfoMatcher>) {
        BlockInfoMatcherMapConfigWrapper(it)
    }
}
