// Stand-in for IbukiGourd's floating-button visibility animation: fades the button with its state.
package moe.nortemex.ibukigourd.ui.preset.modifier

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import moe.nortemex.ibukigourd.ui.preset.state.FabVisibilityState

fun Modifier.fabVisibilityAnimation(state: FabVisibilityState): Modifier = fabVisibilityAnimation(state, false)

/** As the state says, unless [hide]. */
fun Modifier.fabVisibilityAnimation(state: FabVisibilityState, hide: Boolean): Modifier = composed {
    alpha(animateFloatAsState(if (state.visible && !hide) 1f else 0f).value)
}
