package moe.nortemex.hiirosakura.config.items.matcher

import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Same pattern as the block matcher list: the item is registered on the group and returned.
 */
fun configItemStackMatcherList(group: ConfigGroup, name: String, defaultValue: List<ItemStackMatcher>): ConfigList<ItemStackMatcher> =
	group.addConfig(
		ConfigList(
			name, defaultValue, ItemStackMatcher::class, ConfigSerde.ViaCodec(ItemStackMatcher)
		)
	)
