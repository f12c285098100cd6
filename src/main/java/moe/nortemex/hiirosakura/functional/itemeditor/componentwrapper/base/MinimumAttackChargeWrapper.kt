/*
 * Edits the minimum attack charge as a plain Float with FloatComponentWrapper and passes the
 * closed range 0f..1f, in which both 0 and 1 are included.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.FloatComponentWrapper
import net.minecraft.resources.Identifier

object MinimumAttackChargeWrapper : DataComponentWrapper<Float> {

	@Composable
	override fun wrapper(key: Identifier, c: Float, m: Modifier, rm: () -> Unit, onValueChange: (Float) -> Unit) {
		FloatComponentWrapper(key, c, onValueChange, 0f..1f, removeAction = rm, modifier = m)
	}
}
