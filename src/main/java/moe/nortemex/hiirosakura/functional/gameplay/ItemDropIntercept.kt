package moe.nortemex.hiirosakura.functional.gameplay

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent

@Composable
private fun BoxScope.ItemDropInterceptName() {

    val itemDropInterceptName = Translatable("hiirosakura.name")

    // Only this component's own style is read, so a hover event set on a sibling or child
    // component gives no tooltip here.
    val hoverEvent = itemDropInterceptName.style.hoverEvent
    // Attach a tooltip matching the component's hover event, if any
    val tooltipModifier = if (hoverEvent == null) Modifier else when (hoverEvent) {
        is HoverEvent.ShowText -> {
            // The hover text is reduced to its plain string, so its own colors and formatting do
            // not reach the tooltip.
            Modifier.plainTooltip(InlineStyleText(hoverEvent.value().string))
        }

        is HoverEvent.ShowItem -> {
            // Item and entity events pass the whole event to a composable tooltip instead of a
            // text, since they carry no single text to show.
            Modifier.plainTooltip { ShowItemTooltip(hoverEvent) }
        }

        is HoverEvent.ShowEntity -> {
            Modifier.plainTooltip { ShowEntityTooltip(hoverEvent) }
        }

        is HoverEvent.EntityTooltipInfo -> {
            Modifier.plainTooltip { EntityTooltipInfoTooltip(hoverEvent) }
        }

        else -> Modifier
    }
    // Styling comes from toAnnotatedString, while the tooltip is attached only through the
    // modifier.
    Text(
        text = itemDropInterceptName.toAnnotatedString(),
        modifier = tooltipModifier
    )
}

@Composable
private fun BoxScope.ItemDropInterceptHandheldItem() {
    val itemDropInterceptHandheldItem = Translatable("hiirosakura.item_stack_matcher.handheld_item")
    // Same tooltip selection as the name above; a change to one branch should be mirrored in both.
    val hoverEvent = itemDropInterceptHandheldItem.style.hoverEvent
    // Attach a tooltip matching the component's hover event, if any
    val tooltipModifier = if (hoverEvent == null) Modifier else when (hoverEvent) {
        is HoverEvent.ShowText -> {
            Modifier.plainTooltip(InlineStyleText(hoverEvent.value().string))
        }

        is HoverEvent.ShowItem -> {
            Modifier.plainTooltip { ShowItemTooltip(hoverEvent) }
        }

        is HoverEvent.ShowEntity -> {
            Modifier.plainTooltip { ShowEntityTooltip(hoverEvent) }
        }

        is HoverEvent.EntityTooltipInfo -> {
            Modifier.plainTooltip { EntityTooltipInfoTooltip(hoverEvent) }
        }

        else -> Modifier
    }

    Text(
        text = itemDropInterceptHandheldItem.toAnnotatedString(),
        modifier = tooltipModifier
    )
}
