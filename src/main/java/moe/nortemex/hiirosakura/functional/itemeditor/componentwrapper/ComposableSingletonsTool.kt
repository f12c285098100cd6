package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString

import net.minecraft.network.chat.HoverEvent

internal object `ComposableSingletons$ToolKt` {
    /**
     * Decorative icon; a null content description leaves it unlabelled for accessibility.
     */
    internal val `lambda$-942295159`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.editNote,
            contentDescription = null,
        )
    }
    /**
     * Unlike the edit icons, this icon carries the add label as its content description.
     */
    internal val `lambda$-1741127257`: @Composable () -> Unit = {
        Icon(imageVector = Icons.add, contentDescription = IGLang.misc.add.string)
    }
    /**
     * Renders the add label as text, attaching a tooltip picked from the hover event of its style
     * and drawing with the current LocalTextStyle.
     */
    internal val `lambda$1581288525`: @Composable () -> Unit = {
        val translatable = IGLang.misc.add
        val onTextLayout = `ComposableSingletons$TooltipDisplayKt$1`
        val style = LocalTextStyle.current
        val text = translatable.toAnnotatedString()
        // The hover event of the text decides which tooltip is attached
        val modifier = translatable.style.hoverEvent?.run {
            // Any hover event kind not matched here, and a missing hover event, both fall back to
            // a plain Modifier, so the text then gets no tooltip.
            when (val event = this) {
                is HoverEvent.ShowText -> Modifier.plainTooltip(
                    InlineStyleText(event.value().string)
                )

                is HoverEvent.ShowItem -> Modifier.plainTooltip {
                    // The item tooltip is composed lazily inside plainTooltip, so it is only built
                    // when the tooltip content is shown.
                    ShowItemTooltipContent(
                        event
                    )
                }

                is HoverEvent.ShowEntity -> Modifier.plainTooltip {
                    ShowEntityTooltipContent(
                        event
                    )
                }

                is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip {
                    EntityTooltipInfoContent(
                        event
                    )
                }

                else -> Modifier
            }
        } ?: Modifier
        Text(
            text = text,
            modifier = modifier,
            onTextLayout = onTextLayout,
            style = style
        )
    }
    internal val `lambda$2021770096`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.editNote,
            contentDescription = null,
        )
    }
}
