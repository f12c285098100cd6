/*
 * Adapts AttributeModifiersComponentWrapper to DataComponentWrapper, so item attribute modifiers
 * get their editor. wrapper forwards its parameters in the composable's order, with onValueChange
 * ahead of rm and m.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.AttributeModifiersComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.ItemAttributeModifiers

@Suppress("ClassName")
object AttributeModifiersWrapper : DataComponentWrapper<ItemAttributeModifiers> {
	@Composable
	override fun wrapper(
		key: Identifier,
		c: ItemAttributeModifiers,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (c: ItemAttributeModifiers) -> Unit
	) = AttributeModifiersComponentWrapper(key, c, onValueChange, rm, m)
}
