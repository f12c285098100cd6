/*
 * Renders a map config of block-info and item-stack matcher pairs by handing it to the
 * BlockInfoItemStackPairMapWrapper composable. HSConfigWrapper registers it when the client
 * starts.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.matcher.BlockInfoItemStackPairMapWrapper
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigMap

object BlockInfoItemStackPairMapConfigUIWrapper : ConfigUIWrapper<ConfigMap<Pair<BlockInfoMatcher, ItemStackMatcher>>> {
    @Composable
    override fun content(it: ConfigMap<Pair<BlockInfoMatcher, ItemStackMatcher>>) {
        // Any map config whose declared value class is Pair arrives here, because the type
        // arguments of the Pair are never checked.
        BlockInfoItemStackPairMapWrapper(it)
    }
}
