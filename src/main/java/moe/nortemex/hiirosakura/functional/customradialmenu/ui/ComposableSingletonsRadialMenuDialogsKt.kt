/*
 * Renders the save and cancel labels of the radial menu dialogs as Compose text inside a row. Each
 * label reads a localized component from HSLang and converts it to an annotated string. Its
 * modifier comes from the component's style: a hover event picks a tooltip variant, and with no
 * match the bare Modifier is kept. Both labels use the same text settings: unlimited lines,
 * clipped overflow and the current LocalTextStyle.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString

import net.minecraft.network.chat.HoverEvent

/**
 * Holds no state; the two labels differ only in which HSLang entry they read.
 */
object ComposableSingletonsRadialMenuDialogsKt {
	/**
	 * Returns the Unit of the Text call, so the expression body only emits UI.
	 */
	@Composable
	private fun RowScope.SaveButtonLabel() =
		HSLang.task.save.let { text ->
			Text(
				text = text.toAnnotatedString(),
				modifier = Modifier
					.run {
						// Attach a tooltip matching the component's hover event
						val tooltip = text.style.hoverEvent
						// Without a hover event the modifier stays bare and no tooltip is
						// attached.
						if (tooltip != null)
							// ShowText flattens its component to a plain string before wrapping
							// it, so the component's styling is lost in the tooltip. Item, entity
							// and entity-info events get lambda content from their own helper, and
							// any other event type leaves the modifier unchanged.
							when (tooltip) {
                                is HoverEvent.ShowText -> plainTooltip(
                                    InlineStyleText(tooltip.value.string)
                                )
                                is HoverEvent.ShowItem -> plainTooltip {
                                    showItemTooltipContent(tooltip)
                                }

                                is HoverEvent.ShowEntity -> plainTooltip {
                                    showEntityTooltipContent(tooltip)
                                }

                                is HoverEvent.EntityTooltipInfo -> plainTooltip {
                                    entityTooltipInfoContent(tooltip)
                                }

                                else -> this
                            }
						else this
					},
				maxLines = Int.MAX_VALUE,
				overflow = TextOverflow.Clip,
				style = LocalTextStyle.current,
				onTextLayout = {},
				fontSize = TextUnit.Unspecified,
				fontStyle = TextStyle.Default.fontStyle,
				fontWeight = TextStyle.Default.fontWeight
			)
		}

	/**
	 * Mirrors SaveButtonLabel but reads HSLang.task.cancel, so any change to the tooltip or text
	 * settings must be repeated in both.
	 */
	@Composable
	private fun RowScope.CancelButtonLabel() =
		HSLang.task.cancel.let { text ->
			Text(
				text = text.toAnnotatedString(),
				modifier = Modifier
					.run {
						// Attach a tooltip matching the component's hover event
						val tooltip = text.style.hoverEvent
						if (tooltip != null)
							// Same branch order and fallbacks as the save label's tooltip
							// selection.
							when (tooltip) {
                                is HoverEvent.ShowText -> plainTooltip(
                                    InlineStyleText(tooltip.value.string)
                                )
                                is HoverEvent.ShowItem -> plainTooltip {
                                    showItemTooltipContent(tooltip)
                                }

                                is HoverEvent.ShowEntity -> plainTooltip {
                                    showEntityTooltipContent(tooltip)
                                }

                                is HoverEvent.EntityTooltipInfo -> plainTooltip {
                                    entityTooltipInfoContent(tooltip)
                                }

                                else -> this
                            }
						else this
					},
				maxLines = Int.MAX_VALUE,
				overflow = TextOverflow.Clip,
				style = LocalTextStyle.current,
				onTextLayout = {},
				fontSize = TextUnit.Unspecified,
				fontStyle = TextStyle.Default.fontStyle,
				fontWeight = TextStyle.Default.fontWeight
			)
		}
}
