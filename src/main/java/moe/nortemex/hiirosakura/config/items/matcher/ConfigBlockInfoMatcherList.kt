package moe.nortemex.hiirosakura.config.items.matcher

import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Registers the list on the group and returns it, so the returned item is the one the group saves
 * and loads.
 */
fun configBlockInfoMatcherList(group: ConfigGroup, name: String, defaultValue: List<BlockInfoMatcher>): ConfigList<BlockInfoMatcher> =
	group.addConfig(
		ConfigList(
			name, defaultValue, BlockInfoMatcher::class, ConfigSerde.ViaCodec(BlockInfoMatcher)
		)
	)
