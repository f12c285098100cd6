package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.ibukigourd.ui.configwrapper.MapConfigWrapperDefaults.LocalValueColumnWeight
import moe.nortemex.nebula.config.item.ConfigMap

/**
 * Shows a map of whole numbers, each value in a text field that takes only text reading as a Short.
 */
object ShortMapConfigUIWrapper : ConfigUIWrapper<ConfigMap<Short>> {
    @Composable
    override fun content(it: ConfigMap<Short>) {
        // New entries start at 0. Text outside -32768..32767, such as "40000", is not a Short and
        // stays an error. The value column width follows LocalValueColumnWeight.
        PlainMapConfigWrapper(it, 0.toShort()) { value, onValueChange ->
            ParsedTextField(value, onValueChange, String::toShortOrNull, Modifier.weight(LocalValueColumnWeight.current))
        }
    }
}
