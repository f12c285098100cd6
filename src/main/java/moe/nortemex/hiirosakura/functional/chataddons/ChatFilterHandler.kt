package moe.nortemex.hiirosakura.functional.chataddons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.string
import moe.nortemex.hiirosakura.ui.configwrapper.PlainListConfigWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.uiWrapper
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.ConfigSerde
import moe.nortemex.nebula.config.item.ConfigList
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializePrimitive

/** Strings as they are, for the chat add-ons' configs. */
internal val stringSerde = ConfigSerde<String>({ SerializePrimitive(it) }, { DeserializationException.runCatching { it.string } })

/**
 * Hides received chat messages that one of its filter expressions (regular expressions) finds in.
 */
object ChatFilterHandler : ConfigGroup("chat_filter") {

	val filterExp: List<String> by addConfig(ConfigList("filter_exp", emptyList(), String::class, stringSerde))
		.uiWrapper(FilterExpUIWrapper)

	/** Whether [message] is to be hidden. */
	fun hides(message: String): Boolean = filterExp.any { runCatching { Regex(it).containsMatchIn(message) }.getOrDefault(false) }

}

/** The expressions, one text field each, headed and labelled as filter expressions. */
private object FilterExpUIWrapper : ConfigUIWrapper<ConfigList<String>> {
	@Composable
	override fun content(it: ConfigList<String>) = PlainListConfigWrapper(it, "", header = { FilterExpHeader() }) { value, onValueChange ->
		OutlinedTextField(value, onValueChange, Modifier.weight(1f), label = { FilterExpLabel(value) }, singleLine = true)
	}
}

// Filter regex hint shown inside the string list config box
@Composable
private fun BoxScope.FilterExpHeader() {
	Text(HSLang.chat.filterExp)
}

// Filter regex hint used as the text field label
@Suppress("UNUSED_PARAMETER")
@Composable
private fun FilterExpLabel(value: String) {
	Text(HSLang.chat.filterExp)
}
