// Stand-in for IbukiGourd's text presets: a Minecraft component drawn as Compose text, its hover
// text shown as a tooltip.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent

fun Component.toAnnotatedString(): AnnotatedString = AnnotatedString(string)

@Composable
fun Text(
    component: Component,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    val hover = component.style.hoverEvent as? HoverEvent.ShowText
    M3Text(component.toAnnotatedString(), hover?.let { modifier.plainTooltip(it.value) } ?: modifier, color = color, overflow = overflow, style = style, textAlign = textAlign, maxLines = maxLines)
}
