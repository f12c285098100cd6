/*
 * Shows an event id as the label from EventTypes.id2Text, with the raw id in a hover tooltip.
 */
package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.event.EventTypes
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

@Composable
private fun eventIdText(item: String, selected: Boolean) {
    val hoverText = EventTypes.id2Text(item)
    // The tooltip holds the unconverted item, so hovering shows which id produced the label.
    val tooltipModifier = Modifier.plainTooltip { Text(item) }
    // The component's own hover event, if any, replaces this tooltip
    Text(
        hoverText,
        tooltipModifier,
    )
}
