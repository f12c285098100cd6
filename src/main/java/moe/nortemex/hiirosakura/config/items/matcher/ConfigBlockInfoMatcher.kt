/*
 * Defines a config entry that holds a block-info matcher, and the Compose row that edits it. The
 * factory stores the value through the matcher's codec. The composable reads the config as
 * observed state and hands the current matcher to a display-and-edit widget. Each edit is written
 * straight back to the config value.
 */
package moe.nortemex.hiirosakura.config.items.matcher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo.BlockInfoMatcherDisplayerEditor
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigRowWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.asState
import moe.nortemex.nebula.config.Config
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigItem
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.config

/**
 * BlockInfoMatcher itself is passed as the codec, so the stored form is whatever that type's
 * serialization produces.
 */
fun configBlockInfoMatcher(group: ConfigGroup, name: String, defaultValue: BlockInfoMatcher): ConfigItem<BlockInfoMatcher> {
    return config(group, name, defaultValue, ConfigSerde.ViaCodec(BlockInfoMatcher))
}

@Composable
fun BlockInfoMatcherConfigWrapper(
    config: Config<BlockInfoMatcher>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    ConfigRowWrapper(
        config = config,
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        // Reading through the delegate makes this content recompose when the config value changes,
        // including after the editor's own writes.
        val matcher by config.asState()
        // remember(config) reuses one callback while the same config is passed, and creates a new
        // one if the config changes.
        BlockInfoMatcherDisplayerEditor(
            matcher = matcher,
            onUpdateMatcher = remember(config) { { config.value = it } },
            modifier = Modifier.size(ConfigRowWrapper.entrySize),
            boxModifier = {
                Modifier.weight(1f)
                    .fillMaxHeight()
            }
        )
    }
}
