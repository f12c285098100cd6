/*
 * Edits the ominous bottle amplifier as an int read through value(), and wraps each edited int in
 * a new OminousBottleAmplifier.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.OminousBottleAmplifier

internal object OminousBottleAmplifierWrapper : DataComponentWrapper<OminousBottleAmplifier> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: OminousBottleAmplifier,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (OminousBottleAmplifier) -> Unit,
	) {
		// The arguments are passed by name, so their order here differs from the other int editors
		// without effect. The range is 0..4 inclusive; an edit to 3 reaches onValueChange as
		// OminousBottleAmplifier(3).
		IntComponentWrapper(
			key = key,
			value = c.value(),
			range = 0..4,
			onValueChange = { onValueChange(OminousBottleAmplifier(it)) },
			modifier = m,
			removeAction = rm,
		)
	}

}
