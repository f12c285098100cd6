/*
 * Shows the intangible projectile component, whose value is a net.minecraft.util.Unit, as a
 * key-and-remove row, since there is nothing to edit.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.UnitComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.util.Unit

@Suppress("ClassName")
object IntangibleProjectileWrapper : DataComponentWrapper<Unit> {
	/**
	 * c and onValueChange are never read. kotlin.Unit is spelled out because plain Unit refers to
	 * the imported Minecraft type here.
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
