package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed

import net.minecraft.world.item.Item

internal class RepairableItemsIndexedContent(
	private val items: List<Keyed<Item>>,
	private val itemsState: SnapshotStateList<Keyed<Item>>,
) {
	@Composable
	operator fun LazyGridItemScope.invoke(index: Int) {
		// The index must lie within items; the key is dropped and only the item is shown.
		val (_, item) = items[index]
		val source = remember { MutableInteractionSource() }
		// Hover is read here and handed to the card content, so the content can react to the same
		// pointer state that drives the tooltip.
		val hovered by source.collectIsHoveredAsState()
		OutlinedCard(
			// The tooltip shares the hover source with the card
			modifier = Modifier.size(48.dp).hoverable(source).plainTooltip(source) {
				Text(item.description.string)
			}
		) {
			// The live state list and index are passed on so the content can change this entry in
			// place.
			RepairableHolderSetItemContent(hovered, itemsState, index, item)
		}
	}
}
