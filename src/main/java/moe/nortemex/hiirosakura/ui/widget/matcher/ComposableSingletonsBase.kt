/*
 * Holds five reusable composable lambdas for the matcher widget. Four of them each take one
 * translated component for a match mode (the Include or Exclude comment or text), turn it into an
 * annotated string and show it as Text in the ambient text style. The component's hover event
 * decides which tooltip is attached to that Text. The fifth lambda draws the play-arrow icon. The
 * lambdas share no state, so they can be invoked in any order from any composition.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import moe.nortemex.hiirosakura.functional.misc.matcher.MatchEntry
import moe.nortemex.hiirosakura.ui.icon.defaults.PlayArrow
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.translateComment
import moe.nortemex.ibukigourd.text.translateText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent

/**
 * Each property is internal with a private setter, so other code in the module can read and invoke
 * a lambda, but only this object can replace it.
 */
object `ComposableSingletons$BaseKt` {

	/**
	 * Shows the Include mode's comment component; the three other text lambdas differ only in
	 * which component their first line reads. The empty onTextLayout callback is remembered so
	 * Text receives the same instance on every recomposition.
	 */
	internal var `lambda$_1062890844`: @Composable () -> Unit = {
		val component = MatchEntry.MatchMode.Include.translateComment
		val modifier = Modifier
		val onTextLayout = remember<(TextLayoutResult) -> Unit> { {} }
		val style = LocalTextStyle.current
		val text = component.toAnnotatedString()
		var tooltipModifier: Modifier = modifier

		// Attach a tooltip matching the component's hover event
		val event = component.style.hoverEvent
		when {
			// With no hover event the variable gets a bare Modifier, the same value it started
			// with, so the Text gets no tooltip.
			event == null -> tooltipModifier = Modifier
			event is HoverEvent.ShowText -> {
				// The hover component is flattened to its plain string before being wrapped in
				// InlineStyleText, so colours and other styles set on the hover text do not reach
				// the tooltip.
				tooltipModifier = modifier.plainTooltip(InlineStyleText(event
					.value()
					.string))
			}

			// Item hovers build their tooltip content lazily from the item, stack count and tag
			// carried by the hover value.
			event is HoverEvent.ShowItem -> {
				tooltipModifier = modifier.plainTooltip {
					itemTooltip(
						event.value().item,
						event.value().count,
						event.value().tag,
					)
				}
			}

			// Entity hovers pass the entity's display name together with its type and id.
			event is HoverEvent.ShowEntity -> {
				tooltipModifier = modifier.plainTooltip {
					entityTooltip(
						event.value().name(),
						event.value().type,
						event.value().id,
					)
				}

			}

			// Unlike the ShowEntity branch, this one passes only type and id, so no name reaches
			// the tooltip.
			event is HoverEvent.EntityTooltipInfo -> {
				tooltipModifier = modifier.plainTooltip {
					entityInfoTooltip(
						event.value().type,
						event.value().id,
					)
				}
			}

			else -> {
				// Any other hover event type falls back to no tooltip, as in the null case.
				tooltipModifier = Modifier
			}
		}
		Text(
			text = text,
			style = style,
			modifier = tooltipModifier,
			onTextLayout = onTextLayout
		)
	}
		private set

	/**
	 * Same rendering and tooltip selection as the Include comment lambda, fed with the Include
	 * mode's text component instead.
	 */
	internal var `lambda$526659356`: @Composable () -> Unit = {
		val component = MatchEntry.MatchMode.Include.translateText
		val modifier = Modifier
		val onTextLayout = remember<(TextLayoutResult) -> Unit> { {} }
		val style = LocalTextStyle.current
		val text = component.toAnnotatedString()
		var tooltipModifier: Modifier = modifier

		// Attach a tooltip matching the component's hover event
		val event = component.style.hoverEvent
		when {
			event == null -> tooltipModifier = Modifier
			event is HoverEvent.ShowText -> {
				tooltipModifier = modifier.plainTooltip(InlineStyleText(event
					.value()
					.string))
			}

			event is HoverEvent.ShowItem -> {
				tooltipModifier = modifier.plainTooltip {
					itemTooltip(
						event.value().item,
						event.value().count,
						event.value().tag,
					)
				}
			}

			event is HoverEvent.ShowEntity -> {
				tooltipModifier = modifier.plainTooltip {
					entityTooltip(
						event.value().name(),
						event.value().type,
						event.value().id,
					)
				}

			}

			event is HoverEvent.EntityTooltipInfo -> {
				tooltipModifier = modifier.plainTooltip {
					entityInfoTooltip(
						event.value().type,
						event.value().id,
					)
				}
			}

			else -> {
				tooltipModifier = Modifier
			}
		}
		Text(
			text = text,
			style = style,
			modifier = tooltipModifier,
			onTextLayout = onTextLayout
		)
	}
		private set

	/**
	 * Exclude counterpart of the Include comment lambda; its hover event alone decides the
	 * tooltip, whatever the Include components carry.
	 */
	internal var `lambda$_1093256243`: @Composable () -> Unit = {
		val component = MatchEntry.MatchMode.Exclude.translateComment
		val modifier = Modifier
		val onTextLayout = remember<(TextLayoutResult) -> Unit> { {} }
		val style = LocalTextStyle.current
		val text = component.toAnnotatedString()
		var tooltipModifier: Modifier = modifier

		// Attach a tooltip matching the component's hover event
		val event = component.style.hoverEvent
		when {
			event == null -> tooltipModifier = Modifier
			event is HoverEvent.ShowText -> {
				tooltipModifier = modifier.plainTooltip(InlineStyleText(event
					.value()
					.string))
			}

			event is HoverEvent.ShowItem -> {
				tooltipModifier = modifier.plainTooltip {
					itemTooltip(
						event.value().item,
						event.value().count,
						event.value().tag,
					)
				}
			}

			event is HoverEvent.ShowEntity -> {
				tooltipModifier = modifier.plainTooltip {
					entityTooltip(
						event.value().name(),
						event.value().type,
						event.value().id,
					)
				}
			}

			event is HoverEvent.EntityTooltipInfo -> {
				tooltipModifier = modifier.plainTooltip {
					entityInfoTooltip(
						event.value().type,
						event.value().id,
					)
				}
			}

			else -> {
				tooltipModifier = Modifier
			}
		}
		Text(
			text = text,
			style = style,
			modifier = tooltipModifier,
			onTextLayout = onTextLayout
		)
	}
		private set

	/**
	 * Exclude counterpart of the Include text lambda, with the same branch order for tooltip
	 * selection.
	 */
	internal var `lambda$1751095877`: @Composable () -> Unit = {
		val component = MatchEntry.MatchMode.Exclude.translateText
		val modifier = Modifier
		val onTextLayout = remember<(TextLayoutResult) -> Unit> { {} }
		val style = LocalTextStyle.current
		val text = component.toAnnotatedString()
		var tooltipModifier: Modifier = modifier

		// Attach a tooltip matching the component's hover event
		val event = component.style.hoverEvent
		when {
			event == null -> tooltipModifier = Modifier
			event is HoverEvent.ShowText -> {
				tooltipModifier = modifier.plainTooltip(InlineStyleText(event
					.value()
					.string))
			}

			event is HoverEvent.ShowItem -> {
				tooltipModifier = modifier.plainTooltip {
					itemTooltip(
						event.value().item,
						event.value().count,
						event.value().tag,
					)
				}
			}

			event is HoverEvent.ShowEntity -> {
				tooltipModifier = modifier.plainTooltip {
					entityTooltip(
						event.value().name(),
						event.value().type,
						event.value().id,
					)
				}
			}

			event is HoverEvent.EntityTooltipInfo -> {
				tooltipModifier = modifier.plainTooltip {
					entityInfoTooltip(
						event.value().type,
						event.value().id,
					)
				}
			}

			else -> {
				tooltipModifier = Modifier
			}
		}
		Text(
			text = text,
			style = style,
			modifier = tooltipModifier,
			onTextLayout = onTextLayout
		)
	}
		private set

	/**
	 * The contentDescription is null, so this icon carries no accessibility label of its own; any
	 * meaning must come from the content placed around it.
	 */
	internal var `lambda$_549424390`: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.PlayArrow,
			contentDescription = null
		)
	}
		private set
}
