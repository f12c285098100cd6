/*
 * Passes a DyeColor to EnumComponentWrapper positionally as key, value, change callback, remove
 * action and modifier. The order must follow that function's parameter list, since no names are
 * used.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EnumComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.DyeColor

/**
 * Editor for a component whose value is a DyeColor.
 */
internal object WolfCollarWrapper : DataComponentWrapper<DyeColor> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: DyeColor,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (DyeColor) -> Unit,
	) {
		EnumComponentWrapper(key, c, onValueChange, rm, m)
	}

}
