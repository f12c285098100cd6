// Stand-in for IbukiGourd's text presets: a Minecraft component drawn as Compose text in its
// colours, its hover text shown as a tooltip.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent

/** The component's text, each part (it and its siblings) in its own colour or the one it sits in. */
fun Component.toAnnotatedString(): AnnotatedString = buildAnnotatedString { appendComponent(this@toAnnotatedString, null) }

private fun AnnotatedString.Builder.appendComponent(component: Component, outer: Int?) {
    val color = component.style.color ?: outer
    withStyle(SpanStyle(color = color?.let { Color(0xFF000000.toInt() or it) } ?: Color.Unspecified)) { append(component.contentsText()) }
    component.siblings.forEach { appendComponent(it, color) }
}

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
