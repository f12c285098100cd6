/*
 * Edits the item name, a chat Component, with the same TextComponentWrapper call that
 * CustomNameWrapper makes; it is registered under DataComponents.ITEM_NAME.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.TextComponentWrapper
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

@Suppress("unused")
object ItemNameWrapper : DataComponentWrapper<Component> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: Component,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (Component) -> Unit
	) {
		TextComponentWrapper(key, c, onValueChange, rm, m)
	}

}
