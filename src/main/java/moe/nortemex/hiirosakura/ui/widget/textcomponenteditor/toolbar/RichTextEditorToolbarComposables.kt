package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.icon.defaults.formatBold
import moe.nortemex.hiirosakura.ui.icon.defaults.formatClear
import moe.nortemex.hiirosakura.ui.icon.defaults.formatItalic
import moe.nortemex.hiirosakura.ui.icon.defaults.formatStrikethrough
import moe.nortemex.hiirosakura.ui.icon.defaults.formatUnderlined
import moe.nortemex.hiirosakura.ui.icon.defaults.help
import moe.nortemex.hiirosakura.ui.icon.defaults.questionMark
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent

// Renders a component as text; its hover event, if any, becomes a tooltip on the text.
private @Composable fun toolbarText(component: Component) {
    // The modifier comes from the style's hover event: with no hover event, or a kind not matched
    // below, the text gets a bare Modifier and shows no tooltip.
    Text(text = component.toAnnotatedString(), modifier = component.style.hoverEvent?.run {
        // Show-text events are flattened to their plain string, so colours and other styling
        // inside the hover text are dropped from the tooltip.
        when (this) {
            is HoverEvent.ShowText -> Modifier.plainTooltip(
                text = InlineStyleText(this.value().string),
            )

            is HoverEvent.ShowItem -> Modifier.plainTooltip(content = { showItemTooltipContent(this@run) })
            is HoverEvent.ShowEntity -> Modifier.plainTooltip(content = { showEntityTooltipContent(this@run) })
            is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip(content = { EntityTooltipInfoContent(this@run) })
            else -> Modifier
        }
    } ?: Modifier)
}

private @Composable fun boldText() = toolbarText(HSLang.textEditor.bold)

/**
 * The icons pass a null content description because the matching text helper beside each one
 * carries the label.
 */
private @Composable fun boldIcon() = Icon(Icons.formatBold, null)

private @Composable fun italicText() = toolbarText(HSLang.textEditor.italic)

private @Composable fun italicIcon() = Icon(Icons.formatItalic, null)

private @Composable fun underlinedText() = toolbarText(HSLang.textEditor.underlined)

private @Composable fun underlinedIcon() = Icon(Icons.formatUnderlined, null)

private @Composable fun strikethroughText() = toolbarText(HSLang.textEditor.strikethrough)

private @Composable fun strikethroughIcon() = Icon(Icons.formatStrikethrough, null)

private @Composable fun obfuscatedText() = toolbarText(HSLang.textEditor.obfuscated)

private @Composable fun questionMarkIcon() = Icon(Icons.questionMark, null)

/**
 * The two colour entries have no icon helper of their own here, only text.
 */
private @Composable fun textColorText() = toolbarText(HSLang.textEditor.textColor)

private @Composable fun shadowColorText() = toolbarText(HSLang.textEditor.shadowColor)

private @Composable fun clearStyleText() = toolbarText(HSLang.textEditor.clearStyle)

private @Composable fun clearIcon() = Icon(Icons.formatClear, null)

private @Composable fun helpTipText() = toolbarText(HSLang.textEditor.helpTip)

private @Composable fun helpIcon() = Icon(Icons.help, null)
