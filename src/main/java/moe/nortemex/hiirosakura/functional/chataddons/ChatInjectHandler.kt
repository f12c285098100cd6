package moe.nortemex.hiirosakura.functional.chataddons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.configwrapper.PlainMapConfigWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.uiWrapper
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.config.item.ConfigMap

/**
 * Rewrites sent chat messages: where an inject regex (the key) finds a match, the match is replaced
 * by its inject expression (the value; `$1` and the like are the regex's groups). Entries apply in
 * their order.
 */
object ChatInjectHandler : ConfigGroup("chat_inject") {

	val inject: Map<String, String> by addConfig(ConfigMap("inject", emptyMap(), String::class, stringSerde))
		.uiWrapper(InjectUIWrapper)

	fun inject(message: String): String = inject.entries.fold(message) { text, (regex, exp) ->
		runCatching { Regex(regex).replace(text, exp) }.getOrDefault(text)
	}

}

/** The entries, the regex as the key and the expression as the value, each headed and labelled. */
private object InjectUIWrapper : ConfigUIWrapper<ConfigMap<String>> {
	@Composable
	override fun content(it: ConfigMap<String>) = PlainMapConfigWrapper(
		it, "",
		keyHeader = { InjectRegexHeader() },
		valueHeader = { InjectExpHeader() },
		keyLabel = { InjectRegexLabel("") },
	) { value, onValueChange ->
		OutlinedTextField(value, onValueChange, Modifier.weight(1f), label = { InjectExpLabel(value) }, singleLine = true)
	}
}

/**
 * The String argument is ignored; the label always shows the expression text.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun InjectExpLabel(value: String) {
	Text(HSLang.chat.injectExp)
}

@Suppress("UNUSED_PARAMETER")
@Composable
private fun InjectRegexLabel(value: String) {
	Text(HSLang.chat.injectRegex)
}

/**
 * Same two texts again, for BoxScope content.
 */
@Composable
private fun BoxScope.InjectExpHeader() {
	Text(HSLang.chat.injectExp)
}

@Composable
private fun BoxScope.InjectRegexHeader() {
	Text(HSLang.chat.injectRegex)
}
