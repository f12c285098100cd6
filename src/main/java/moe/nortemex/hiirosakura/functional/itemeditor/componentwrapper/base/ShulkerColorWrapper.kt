/*
 * Forwards a DyeColor component to EnumComponentWrapper with its key, value, change callback,
 * remove action and modifier. Because the arguments are named, the call does not depend on that
 * function's parameter order.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EnumComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.DyeColor

internal object ShulkerColorWrapper : DataComponentWrapper<DyeColor> {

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
			removeAction = rm,
			modifier = m
		)
	}

}
