package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.util.key
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent
import net.minecraft.world.level.block.Block

/**
 * Renders one block as its display name above its registry key; implemented as a composable
 * function object so it can be passed where a composable lambda is expected.
 */
internal class BlockEditorDialogBlockItem(
	private val block: Block,
) {

	@Composable
	operator fun invoke() {
		Column {
			val component = block.name
			val annotatedString = component.toAnnotatedString()
			// Tooltip derived from the name's hover event, if any
			val modify = component.style
				.hoverEvent
				.let {
					// Only a text hover event gets a tooltip (the stand-in has no other kind); any other event, or
					// no event at all, leaves the name without one.
					when (it) {
						is HoverEvent.ShowText        -> Modifier.plainTooltip(InlineStyleText(it.value.string))
						else                          -> Modifier
					}
				}
			Text(annotatedString, modifier = modify)
			Spacer(Modifier.height(4.dp))
			// The key is shown beneath the name so blocks whose display names match can still be
			// told apart.
			Text(block.key.toString(), color = MaterialTheme.colorScheme.primaryContainer)
		}
	}
}
