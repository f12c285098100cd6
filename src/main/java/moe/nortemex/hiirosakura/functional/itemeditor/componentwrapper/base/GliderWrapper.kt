/*
 * Shows the glider component as a row with only its key and a remove action, because its value is
 * a net.minecraft.util.Unit with nothing to edit.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.UnitComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.util.Unit

@Suppress("ClassName")
object GliderWrapper : DataComponentWrapper<Unit> {
	/**
	 * c and onValueChange are never used. Kotlin's unit type is spelled kotlin.Unit because the
	 * import makes plain Unit mean the Minecraft one.
	 */
	@Composable
	override fun wrapper(
		key: Identifier,
		c: Unit,
		m: Modifier,
		rm: () -> kotlin.Unit,
		onValueChange: (Unit) -> kotlin.Unit
	) = UnitComponentWrapper(key, rm, m)
}
