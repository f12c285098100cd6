/*
 * Edits the enchantments component by passing the ItemEnchantments value, change callback, remove
 * action and modifier positionally to ItemEnchantmentsComponentWrapper; DataComponentWrappers
 * registers it under DataComponents.ENCHANTMENTS.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ItemEnchantmentsComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.enchantment.ItemEnchantments

object EnchantmentsWrapper : DataComponentWrapper<ItemEnchantments> {
	@Composable
	override fun wrapper(
		key: Identifier,
		c: ItemEnchantments,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (ItemEnchantments) -> Unit
	) {
		ItemEnchantmentsComponentWrapper(
			key,
			c,
			onValueChange,
			rm,
			m
		)
	}
}
