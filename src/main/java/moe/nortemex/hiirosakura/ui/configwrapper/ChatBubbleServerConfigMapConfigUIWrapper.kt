package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.config.items.ChatBubbleServerConfigMapConfigWrapper
import moe.nortemex.hiirosakura.functional.chataddons.chatbubble.ChatBubbleServerConfig
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigMap

/**
 * Draws the editor for a map config whose values are ChatBubbleServerConfig; the ChatBubbleServerConfigMapPredicate
 * object decides when it applies.
 */
object ChatBubbleServerConfigMapConfigUIWrapper : ConfigUIWrapper<ConfigMap<ChatBubbleServerConfig>> {
	/**
	 * The value type is erased at run time, so this relies on ChatBubbleServerConfigMapPredicate
	 * having checked entryValueType before the map arrives here.
	 */
	@Composable
	override fun content(it: ConfigMap<ChatBubbleServerConfig>) {
		// The wrapper receives the map itself, so entry edits change this config.
		ChatBubbleServerConfigMapConfigWrapper(it)
	}
}
