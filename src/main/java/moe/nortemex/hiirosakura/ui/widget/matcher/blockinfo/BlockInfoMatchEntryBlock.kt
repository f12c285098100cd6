package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.BlockSelector
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.HoverEvent

// A row with a block selector, a spacer and the entry's text with a tooltip built from its hover event.
@Composable
fun BlockInfoMatchEntryBlockRow(
	entry: BlockInfoMatchEntry.Block,
	onChange: (BlockInfoMatchEntry) -> Unit,
	modifier: Modifier = Modifier
) {
	// Children are centred vertically so the selector and the text line up despite different
	// heights.
	Row(modifier, verticalAlignment = Alignment.CenterVertically) {
		BlockSelector(
			entry.block,
			{ block ->
				onChange(entry.copy(block = block))
			}
		)
		Spacer(Modifier.width(12.dp))
		// asText is read once so the displayed text and the tooltip come from the same value.
		entry.asText.let { text ->
			Text(
				text = text.toAnnotatedString(),
				modifier = Modifier.run {
					// With no hover event, or a kind not handled below, the modifier is returned
					// unchanged and no tooltip is shown.
					text.style.hoverEvent?.let { hoverEvent ->
						when (hoverEvent) {
							is HoverEvent.ShowText -> {
								// Show-text hover content is flattened to a plain string before
								// styling, so its own formatting is not carried over.
								plainTooltip(tip = hoverEvent.value().string.run { InlineStyleText(this) })
							}

							is HoverEvent.ShowItem -> {
								plainTooltip(
									layout = {
										Column {
											// The item tooltip is built from a new stack created
											// from the hover data each time the layout runs.
											Screen.getTooltipFromItem(mc, hoverEvent.item().create())
												.forEach { tipText ->
													Text(text = tipText.toAnnotatedString())
												}
										}
									}
								)
							}

							is HoverEvent.ShowEntity -> {
								plainTooltip(
									layout = {
										Column {
											hoverEvent.entity().tooltipLines.forEach { tipText ->
												Text(text = tipText.toAnnotatedString())
											}
										}
									}
								)
							}

							is HoverEvent.EntityTooltipInfo -> {
								plainTooltip(
									layout = {
										Column {
											hoverEvent.tooltipLines.forEach { tipText ->
												Text(text = tipText.toAnnotatedString())
											}
										}
									}
								)
							}

							else -> this
						}
					} ?: this
				}
			)
		}
		Spacer(Modifier.width(6.dp))
	}
}
