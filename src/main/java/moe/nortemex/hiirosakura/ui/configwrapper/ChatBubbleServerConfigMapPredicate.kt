/*
 * Predicate accepting map config nodes whose entry value class is ChatBubbleServerConfig, the test
 * that lets the matching map editor apply.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.hiirosakura.functional.chataddons.chatbubble.ChatBubbleServerConfig
import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigMap

object ChatBubbleServerConfigMapPredicate :(ConfigNode) -> Boolean {
	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigMap<*> && it.entryValueType == ChatBubbleServerConfig::class
	}
}
