/*
 * Edits a DyeColor-valued component by forwarding key, value, change callback, remove action and
 * modifier to EnumComponentWrapper. Named arguments keep the call correct whatever order that
 * function declares its parameters in.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EnumComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.DyeColor

internal object SheepColorWrapper : DataComponentWrapper<DyeColor> {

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
