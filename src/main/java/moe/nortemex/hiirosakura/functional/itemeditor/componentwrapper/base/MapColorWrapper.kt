/*
 * Edits a map colour by giving IntComponentWrapper the rgb int and wrapping each edited int in a
 * new MapItemColor before calling onValueChange.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.MapItemColor

object MapColorWrapper : DataComponentWrapper<MapItemColor> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: MapItemColor,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (MapItemColor) -> Unit,
	) {
		// The upper bound 0xFF_FF_FF equals 16777215; for example, an edit to 255 reaches
		// onValueChange as MapItemColor(255).
		IntComponentWrapper(key, c.rgb, { onValueChange(MapItemColor(it)) }, 0..0xFF_FF_FF, removeAction = rm, modifier = m)
	}
}
