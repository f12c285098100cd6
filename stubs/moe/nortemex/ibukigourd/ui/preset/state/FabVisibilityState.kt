// Stand-in for IbukiGourd's floating-button visibility: shown or hidden, e.g. while a list scrolls,
// or by the GUI setting.
package moe.nortemex.ibukigourd.ui.preset.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import moe.nortemex.ibukigourd.mod.config.IGConfig

class FabVisibilityState(visible: Boolean = true) {
    var visible by mutableStateOf(visible)
}

/** Hidden while [state] scrolls on towards its end, shown when it scrolls back or cannot go on. */
@Composable
fun rememberFabVisibilityByScroll(state: LazyListState): FabVisibilityState {
    val visibility = remember(state) { FabVisibilityState() }
    LaunchedEffect(state) {
        snapshotFlow { state.lastScrolledForward && state.canScrollForward }.collect { visibility.visible = !it }
    }
    return visibility
}

/** Whether floating actions are hidden (IbukiGourd's GUI setting). */
@Composable
fun rememberHideActionState(): Boolean = IGConfig.Gui.hideActionButtons
