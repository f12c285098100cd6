/*
 * Shows the creative slot lock component, whose value is a net.minecraft.util.Unit with nothing to
 * edit, as a row holding only its key and a remove action.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.UnitComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.util.Unit

@Suppress("ClassName")
object CreativeSlotLockWrapper : DataComponentWrapper<Unit> {
	/**
	 * Kotlin's own unit type is written kotlin.Unit here because the import makes plain Unit mean
	 * the Minecraft one; c and onValueChange are never used.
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
