package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.UiComposable
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Content lambda for AnimatedContent; its Boolean is the hovered target state, so each state gets
 * its own branch.
 */
internal class ItemRemoveButtonContent(
	private val items: SnapshotStateList<Keyed<Item>>,
	private val index: Int,
	private val item: Item
) : @Composable AnimatedContentScope.(Boolean) -> Unit {

	@Composable
	@UiComposable
	override fun invoke(scope: AnimatedContentScope, hovered: Boolean) {
		if (hovered) {
			// Keyed on items and index so the click action is rebuilt only when the list or
			// position changes.
			RemoveButton(onClick = remember(items, index) { RemoveItemAction(items, index) })
		} else {
			ItemIcon(itemStack = ItemStack(item), showCount = false, scale = 1.0f)
		}
	}
}
