/*
 * Edits a DyeColor value through the generic EnumComponentWrapper. Every argument is passed by
 * name, so the value, the change callback, the remove action (as remove) and the modifier map one
 * to one.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EnumComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.DyeColor

internal object DyeColorWrapper : DataComponentWrapper<DyeColor> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: DyeColor,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (DyeColor) -> Unit,
	) {
		EnumComponentWrapper(
			key = key,
			value = c,
			onValueChange = onValueChange,
			remove = rm,
			modifier = m
		)
	}

}
