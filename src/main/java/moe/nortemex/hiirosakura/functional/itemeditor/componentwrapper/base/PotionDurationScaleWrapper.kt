/*
 * Edits the potion duration scale as a plain Float with FloatComponentWrapper. The range runs from
 * 0f up to Float.MAX_VALUE, the largest finite Float.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.FloatComponentWrapper

import net.minecraft.resources.Identifier

object PotionDurationScaleWrapper : DataComponentWrapper<Float> {

	@Composable
	override fun wrapper(key: Identifier, c: Float, m: Modifier, rm: () -> Unit, onValueChange: (Float) -> Unit) {
		FloatComponentWrapper(key, c, onValueChange, 0f..Float.MAX_VALUE, removeAction = rm, modifier = m)
	}

}
