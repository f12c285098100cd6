/*
 * Edits an item's lore by forwarding the ItemLore value, change callback, remove action and
 * modifier to ItemLoreComponentWrapper; it is registered under DataComponents.LORE.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ItemLoreComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.ItemLore

@Suppress("unused")
object LoreWrapper : DataComponentWrapper<ItemLore> {

	@Composable
	override fun wrapper(
		key: Identifier,
		c: ItemLore,
		m: Modifier,
		rm: () -> Unit,
		onValueChange: (ItemLore) -> Unit
	) {
		ItemLoreComponentWrapper(key, c, onValueChange, rm, m)
	}

}
