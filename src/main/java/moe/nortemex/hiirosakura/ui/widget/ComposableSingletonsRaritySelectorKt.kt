/*
 * Renders a Rarity as a styled Compose Text and adds a plain tooltip chosen from the hover event
 * in that text's style. Two lambdas carry the same steps: the first takes only the rarity, the
 * second also receives a Boolean. Each builds the styled component, maps its hover event to a
 * Modifier, then hands both to Text with no line limit.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.translateText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString

import net.minecraft.network.chat.HoverEvent
import net.minecraft.world.item.Rarity

internal object ComposableSingletonsRaritySelectorKt {
    /**
     * The rarity's translateText is styled with its color(), and that styled result's hover event
     * decides the tooltip.
     */
    internal val lambda584953463: @Composable (Rarity) -> Unit = { it: Rarity ->
        val text = it.translateText.withStyle(it.color())
        // The tooltip follows the hover event carried by the text's style
        val modifier = when (val hoverEvent = text.style.hoverEvent) {
            // With no hover event, the bare Modifier is used, so Text shows no tooltip.
            null -> Modifier
            is HoverEvent.ShowText -> {
                // ShowText content is reduced to its plain string before wrapping, so the hover
                // component's own styling does not reach the tooltip.
                Modifier.plainTooltip(
                    text = InlineStyleText(hoverEvent.value().string)
                )
            }

            is HoverEvent.ShowItem -> Modifier.plainTooltip { ItemTooltip(hoverEvent) }
            is HoverEvent.ShowEntity -> Modifier.plainTooltip { EntityTooltip(hoverEvent) }
            is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip { EntityTooltipInfoTooltip(hoverEvent) }
            else -> Modifier
        }
        Text(
            text = text.toAnnotatedString(),
            modifier = modifier,
            maxLines = Int.MAX_VALUE,
            onTextLayout = {},
        )
    }

    /**
     * Renders item with the same steps as lambda584953463, so a change to one needs the same
     * change in the other.
     */
    internal val lambda515739592: @Composable (Rarity, Boolean) -> Unit = { item: Rarity, selected: Boolean ->
        val text = item.translateText.withStyle(item.color())
        // The tooltip follows the hover event carried by the text's style
        val modifier = when (val hoverEvent = text.style.hoverEvent) {
            // Both null and unmatched event types end in the bare Modifier.
            null -> Modifier
            is HoverEvent.ShowText -> {
                Modifier.plainTooltip(
                    text = InlineStyleText(hoverEvent.value().string)
                )
            }

            is HoverEvent.ShowItem -> Modifier.plainTooltip { ItemTooltip(hoverEvent) }
            is HoverEvent.ShowEntity -> Modifier.plainTooltip { EntityTooltip(hoverEvent) }
            is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip { EntityTooltipInfoTooltip(hoverEvent) }
            else -> Modifier
        }
        Text(
            text = text.toAnnotatedString(),
            modifier = modifier,
            maxLines = Int.MAX_VALUE,
            onTextLayout = {},
        )
    }
}
