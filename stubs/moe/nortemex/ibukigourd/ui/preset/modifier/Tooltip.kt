// Stand-in for IbukiGourd's tooltip modifiers. In the game the tooltip is drawn by the game's
// tooltip renderer over everything; here the hovered element puts its tooltip in TooltipLayer,
// which the host's window (the launcher) draws beside the pointer.
package moe.nortemex.ibukigourd.ui.preset.modifier

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.network.chat.Component

object TooltipLayer {
    class Shown(val owner: Any, val position: Offset, val content: @Composable () -> Unit)

    /** The hovered element's tooltip, at the pointer's position in the window. */
    var shown by mutableStateOf<Shown?>(null)
}

fun Modifier.plainTooltip(tooltip: Component): Modifier = plainTooltip { Text(tooltip) }

/** The tooltip of an element whose hover [source] is shared; the stand-in follows the pointer itself. */
@Suppress("UNUSED_PARAMETER")
fun Modifier.plainTooltip(source: MutableInteractionSource, content: @Composable () -> Unit): Modifier = plainTooltip(content)

fun Modifier.plainTooltip(content: @Composable () -> Unit): Modifier = composed {
    val owner = remember { Any() }
    val current by rememberUpdatedState(content)
    var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    DisposableEffect(owner) { onDispose { if (TooltipLayer.shown?.owner === owner) TooltipLayer.shown = null } }
    onGloballyPositioned { coordinates = it }.pointerInput(owner) {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                val position = coordinates?.takeIf { it.isAttached }?.localToWindow(event.changes.first().position) ?: continue
                TooltipLayer.shown = when (event.type) {
                    PointerEventType.Exit -> TooltipLayer.shown.takeUnless { it?.owner === owner }
                    else -> TooltipLayer.Shown(owner, position) { current() }
                }
            }
        }
    }
}
