/*
 * Edits the food component by passing its FoodProperties value and callbacks to
 * FoodComponentWrapper. The expression body returns whatever that call returns, and the c label in
 * the callback type is only a parameter name.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.FoodComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.food.FoodProperties

@Suppress("ClassName")
object FoodWrapper : DataComponentWrapper<FoodProperties> {
	@Composable
	override fun wrapper(
		key: Identifier,
		c: FoodProperties,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (c: FoodProperties) -> Unit
	) = FoodComponentWrapper(key, c, onValueChange, rm, m)
}
