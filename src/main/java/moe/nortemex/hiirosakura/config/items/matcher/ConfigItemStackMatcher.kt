/*
 * Defines a config item holding an ItemStackMatcher, stored through the matcher's own codec, and a
 * composable row that edits it. The row reads the config as observed state and passes it to the
 * displayer-editor. Each edit is written straight back to config.value, so the next read shows the
 * new matcher.
 */
package moe.nortemex.hiirosakura.config.items.matcher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.hiirosakura.ui.widget.matcher.itemstack.ItemStackMatcherDisplayerEditor
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigRowWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.asState
import moe.nortemex.nebula.config.Config
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigItem
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.config

fun configItemStackMatcher(group: ConfigGroup, name: String, defaultValue: ItemStackMatcher): ConfigItem<ItemStackMatcher> =
	config(group, name, defaultValue, ConfigSerde.ViaCodec(ItemStackMatcher))

@Composable
fun ItemStackMatcherConfigWrapper(
	config: Config<ItemStackMatcher>,
	modifier: Modifier = Modifier,
	horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
	verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
	ConfigRowWrapper(
		config,
		modifier,
		horizontalArrangement,
		verticalAlignment
	) {
		// Delegating to asState makes the row recompose when the config value changes.
		val matcher by config.asState()
		// The displayer keeps the fixed entry size shared by config rows, while the editor takes
		// the leftover width and full height.
		ItemStackMatcherDisplayerEditor(
			matcher,
			{ config.value = it },
			Modifier.size(ConfigRowWrapper.entrySize),
			editorModifier = { Modifier.weight(1f).fillMaxHeight() }
		)
	}
}
