/*
 * Edits a list config of strings, with one single-line text field per element, through
 * PlainListConfigWrapper.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Shows a list of strings, each in a one-line text field.
 */
object StringListConfigUIWrapper : ConfigUIWrapper<ConfigList<String>> {
    @Composable
    override fun content(it: ConfigList<String>) {
        // New elements start as the empty string. Typed text passes straight to onValueChange,
        // with no parse step like the one in FloatListConfigUIWrapper.
        PlainListConfigWrapper(it, "") { value, onValueChange ->
            OutlinedTextField(value, onValueChange, Modifier.weight(1f), singleLine = true)
        }
    }
}
