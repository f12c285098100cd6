/*
 * Edits the enchantment glint override flag with BooleanComponentWrapper; the Boolean value and
 * its change callback pass through unchanged, so edits arrive as a plain true or false.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.BooleanComponentWrapper
import net.minecraft.resources.Identifier

object EnchantmentGlintOverrideWrapper : DataComponentWrapper<Boolean> {

	@Composable
	override fun wrapper(key: Identifier, c: Boolean, m: Modifier, rm: () -> Unit, onValueChange: (Boolean) -> Unit) {
		BooleanComponentWrapper(key, c, onValueChange, rm, m)
	}
}
