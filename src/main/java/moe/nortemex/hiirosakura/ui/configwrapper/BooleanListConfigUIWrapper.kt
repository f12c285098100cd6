/*
 * Edits a list config of booleans by passing a Switch as the per-row editor to
 * PlainListConfigWrapper.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigUIWrapper
import moe.nortemex.nebula.config.item.ConfigList

/**
 * Shows a list of switches.
 */
object BooleanListConfigUIWrapper : ConfigUIWrapper<ConfigList<Boolean>> {
    @Composable
    override fun content(it: ConfigList<Boolean>) {
        // Each element added in the dialog starts as false.
        PlainListConfigWrapper(it, false) { value, onValueChange ->
            Switch(value, onValueChange, Modifier.weight(1f))
        }
    }
}
