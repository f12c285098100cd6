/*
 * Edits an item's custom name, a chat Component, by handing the value, the change callback, the
 * remove action and the modifier straight to TextComponentWrapper, in that order.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.TextComponentWrapper
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

object CustomNameWrapper : DataComponentWrapper<Component> {

	@Composable
	override fun wrapper(key: Identifier, c: Component, m: Modifier, rm: () -> Unit, onValueChange: (Component) -> Unit) {
		TextComponentWrapper(key, c, onValueChange, rm, m)
	}
}
