/*
 * Shows a component whose value is net.minecraft.util.Unit through UnitComponentWrapper. Only the
 * key, remove action and modifier reach it; the unit value and onValueChange are not passed on.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.UnitComponentWrapper
import net.minecraft.resources.Identifier

object UnbreakableWrapper : DataComponentWrapper<net.minecraft.util.Unit> {
	@Composable
	override fun wrapper(
		key: Identifier,
		unit: net.minecraft.util.Unit,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (net.minecraft.util.Unit) -> Unit
	) {
		UnitComponentWrapper(
			key,
			removeAction = rm,
			modifier = m
		)
	}
}
