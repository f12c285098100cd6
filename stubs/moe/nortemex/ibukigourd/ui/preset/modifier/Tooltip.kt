// Stand-in for IbukiGourd's tooltip modifiers. In the game the tooltip is drawn by the game's
// tooltip renderer over everything; the stand-in has no such layer, so the tooltip is not drawn.
package moe.nortemex.ibukigourd.ui.preset.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.minecraft.network.chat.Component

@Suppress("UNUSED_PARAMETER")
fun Modifier.plainTooltip(tip: Component): Modifier = this

@Suppress("UNUSED_PARAMETER")
fun Modifier.plainTooltip(content: @Composable () -> Unit): Modifier = this
