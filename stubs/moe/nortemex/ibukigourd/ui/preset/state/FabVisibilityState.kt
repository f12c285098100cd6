// Stand-in for IbukiGourd's floating-button visibility: shown or hidden, e.g. while a list scrolls.
package moe.nortemex.ibukigourd.ui.preset.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class FabVisibilityState(visible: Boolean = true) {
    var visible by mutableStateOf(visible)
}
