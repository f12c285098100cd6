/*
 * Edits the lodestone tracker component by passing its LodestoneTracker value to
 * LodestoneTrackerComponentWrapper. All arguments are passed by name, and rm is passed as
 * removeAction, so the order does not matter.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.LodestoneTrackerComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.LodestoneTracker

internal object LodestoneTrackerWrapper : DataComponentWrapper<LodestoneTracker> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: LodestoneTracker,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (LodestoneTracker) -> Unit,
	) {
		LodestoneTrackerComponentWrapper(
			key = key,
			value = c,
			onValueChange = onValueChange,
			removeAction = rm,
			modifier = m
		)
	}

}
