/*
 * Rebuilds the edited stack from the chosen item holder, the count and a copy of the observed
 * component map, then publishes it as Compose state.
 */
package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.runtime.MutableState
import net.minecraft.core.Holder
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

internal suspend fun updateEditingItem(
	dataComponents: ObservableDataComponentMap,
	item: MutableState<Holder<Item>>,
	count: MutableState<Int>,
	editingItem: MutableState<ItemStack>,
) {
	editingItem.value = ItemStack(item.value, count.value, dataComponents.delegate.copy())
}
