package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent

/**
 * Holds two separately stored composable content lambdas for the reorderable editor's empty state,
 * so the same lambda instance is reused across recompositions instead of being rebuilt.
 */
object ComposableSingletonsReorderableEditorKt {
    internal val `lambda_1014277483`: @Composable() BoxScope.() -> Unit = @Composable { ->
        val hasNothing = IGLang.misc.hasNothing
        Text(
            hasNothing.toAnnotatedString(),
            Modifier.let<Modifier, Modifier> {
                // Maps the text style's hover event onto a tooltip. Each Minecraft hover kind gets
                // its own tooltip content, and any unmatched kind leaves the modifier unchanged.
                when(val hover = hasNothing.style.hoverEvent) {
                    is HoverEvent.ShowText -> it.plainTooltip(InlineStyleText(hover.value.string))

                    is HoverEvent.ShowItem -> it.plainTooltip {
                        hover.ShowItem()
                    }

                    is HoverEvent.ShowEntity -> it.plainTooltip {
                        hover.ShowEntity()
                    }

                    is HoverEvent.EntityTooltipInfo -> it.plainTooltip {
                        hover.EntityTooltipInfo()
                    }

                    // With no hover event on the style, the plain modifier is passed through and
                    // no tooltip is attached.
                    null -> it

                    else -> it
                }
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            onTextLayout = {},
        )
    }

    /**
     * This has the same body as the lambda above, but it is a distinct instance with its own key,
     * so each call site keeps its own lambda.
     */
    internal val `lambda_81061454`: @Composable() BoxScope.() -> Unit = @Composable { ->
        val hasNothing = IGLang.misc.hasNothing
        Text(
            hasNothing.toAnnotatedString(),
            Modifier.let<Modifier, Modifier> {
                when(val hover = hasNothing.style.hoverEvent) {
                    is HoverEvent.ShowText -> it.plainTooltip(InlineStyleText(hover.value.string))

                    is HoverEvent.ShowItem -> it.plainTooltip {
                        hover.ShowItem()
                    }

                    is HoverEvent.ShowEntity -> it.plainTooltip {
                        hover.ShowEntity()
                    }

                    is HoverEvent.EntityTooltipInfo -> it.plainTooltip {
                        hover.EntityTooltipInfo()
                    }

                    null -> it

                    else -> it
                }
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            onTextLayout = {},
        )
    }
}
