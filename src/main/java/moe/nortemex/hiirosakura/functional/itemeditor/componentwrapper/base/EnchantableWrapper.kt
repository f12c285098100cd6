/*
 * Edits how enchantable an item is as a plain int, which IntComponentWrapper reads from c.value;
 * each edited int is wrapped in a new Enchantable.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.enchantment.Enchantable

object EnchantableWrapper : DataComponentWrapper<Enchantable> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: Enchantable,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (Enchantable) -> Unit,
	) {
		// The range given starts at 1 rather than 0; an edit to 5 reaches onValueChange as
		// Enchantable(5).
		IntComponentWrapper(key, c.value, { onValueChange(Enchantable(it)) }, 1..Int.MAX_VALUE, removeAction = rm, modifier = m)
	}
}
