package moe.nortemex.hiirosakura.config

import moe.nortemex.hiirosakura.HiiroSakura
import moe.nortemex.hiirosakura.functional.chataddons.ChatFilterHandler
import moe.nortemex.hiirosakura.functional.chataddons.ChatInjectHandler
import moe.nortemex.hiirosakura.functional.gameplay.AutoReplant
import moe.nortemex.hiirosakura.functional.gameplay.ItemDropIntercept
import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoors
import moe.nortemex.nebula.config.ConfigGroup

/**
 * The mod's config root, handed to the config handler; each feature's config group is a child.
 */
object HSConfig : ConfigGroup(HiiroSakura.MOD_ID) {
	init {
		addConfig(ItemDropIntercept)
		addConfig(AutoReplant)
		addConfig(ChainDoors)
		addConfig(ChatFilterHandler)
		addConfig(ChatInjectHandler)
	}
}
