/*
 * Edits a dyed colour by giving IntComponentWrapper the rgb int and wrapping each edited int back
 * into a new DyedItemColor before it reaches onValueChange.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.DyedItemColor

object DyedColorWrapper : DataComponentWrapper<DyedItemColor> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: DyedItemColor,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (DyedItemColor) -> Unit,
	) {
		// 0xFF_FF_FF is 16777215, the largest 24-bit value; for example, 0xFF0000 (16711680) falls
		// inside the range.
		IntComponentWrapper(key, c.rgb, { onValueChange(DyedItemColor(it)) }, 0..0xFF_FF_FF, removeAction = rm, modifier = m)
	}
}
