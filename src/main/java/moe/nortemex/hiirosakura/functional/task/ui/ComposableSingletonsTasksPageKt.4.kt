package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent

// Composable label helpers for the task page buttons. Each shows a translated text and adds a
// hover tooltip when the text carries one.

@Composable
private fun RowScope.SaveButtonLabel() = TaskButtonText(HSLang.task.save)

@Composable
private fun RowScope.CancelButtonLabel() = TaskButtonText(HSLang.task.cancel)

/**
 * Shared by the save and cancel labels so both resolve hover tooltips the same way.
 */
@Composable
private fun TaskButtonText(component: Component) {
	// The tooltip kind follows the hover event type; ShowText becomes plain inline text from its
	// string, the item and entity cases render their own tooltip content, and any other or absent
	// hover event leaves the label without a tooltip.
	val modifier = when (val hoverEvent = component.style.hoverEvent) {
		is HoverEvent.ShowText ->
			Modifier.plainTooltip(InlineStyleText(hoverEvent.value().string))

		is HoverEvent.ShowItem ->
			Modifier.plainTooltip {
				HoverItemContent(hoverEvent)
			}

		is HoverEvent.ShowEntity ->
			Modifier.plainTooltip {
				HoverEntityContent(hoverEvent)
			}

		is HoverEvent.EntityTooltipInfo ->
			Modifier.plainTooltip {
				EntityTooltipContent(hoverEvent)
			}

		else -> Modifier
	}
	// Lines wrap with no upper limit, so long translations grow the button instead of being cut
	// off; Clip only applies if the layout still runs out of room.
	Text(
		text = component.toAnnotatedString(),
		modifier = modifier,
		overflow = TextOverflow.Clip,
		softWrap = true,
		maxLines = Int.MAX_VALUE,
		minLines = 1,
		onTextLayout = {},
		style = LocalTextStyle.current
	)
}
