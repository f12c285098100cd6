package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Shows a list of numbers, each in a text field that takes only text reading as a Float.
 */
object FloatListConfigUIWrapper : ConfigUIWrapper<ConfigList<Float>> {
    @Composable
    override fun content(it: ConfigList<Float>) {
        // A new element starts at 0f. Text such as "1.5e3" parses to 1500, while "" or "1,5" stays
        // an error and leaves the element unchanged.
        PlainListConfigWrapper(it, 0f) { value, onValueChange ->
            ParsedTextField(value, onValueChange, String::toFloatOrNull, Modifier.weight(1f))
        }
    }
}
