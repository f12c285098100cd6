// Stand-in for IbukiGourd's text presets: a Minecraft component drawn as Compose text in its
// colours and formats (bold, italic, underlined, strikethrough, shadow colour; obfuscated text is
// shown as it is), its hover text shown as a tooltip.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent
import net.minecraft.network.chat.Style

/** The component's text, each part (it and its siblings) in its own style over the one it sits in. */
fun Component.toAnnotatedString(): AnnotatedString = buildAnnotatedString { appendComponent(this@toAnnotatedString, Style.EMPTY) }

private fun AnnotatedString.Builder.appendComponent(component: Component, outer: Style) {
    val style = component.style.applyTo(outer)
    val decorations = listOfNotNull(TextDecoration.Underline.takeIf { style.underlined == true }, TextDecoration.LineThrough.takeIf { style.strikethrough == true })
    withStyle(SpanStyle(
        color = style.color?.let { Color(0xFF000000.toInt() or it) } ?: Color.Unspecified,
        fontWeight = if (style.bold == true) FontWeight.Bold else null,
        fontStyle = if (style.italic == true) FontStyle.Italic else null,
        textDecoration = TextDecoration.combine(decorations),
        shadow = style.shadowColor?.let { Shadow(Color(it), Offset(2f, 2f)) },
    )) { append(component.contentsText()) }
    component.siblings.forEach { appendComponent(it, style) }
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
