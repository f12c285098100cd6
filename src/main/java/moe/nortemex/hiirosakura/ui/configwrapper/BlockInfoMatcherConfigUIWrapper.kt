/*
 * Renders a single block-info matcher config by delegating to the BlockInfoMatcherConfigWrapper
 * composable; HSConfigWrapper registers it through registerCheckValueType when the client starts.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.matcher.BlockInfoMatcherConfigWrapper
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.Config

object BlockInfoMatcherConfigUIWrapper : ConfigUIWrapper<Config<BlockInfoMatcher>> {
    @Composable
    override fun content(it: Config<BlockInfoMatcher>) {
        BlockInfoMatcherConfigWrapper(it)
    }
}
