/*
 * Draws the content of one banner pattern layer card as a row with a drag handle, a dye color
 * picker, a pattern picker and a remove button. Each edit callback is built from the shared layer
 * list, the card's index and its current layer.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.ui.widget.DyeColorSelector
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.util.Keyed

import net.minecraft.world.level.block.entity.BannerPatternLayers

import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
internal fun ColumnScope.BannerPatternLayerCardContent(
	layer: BannerPatternLayers.Layer,
	layers: SnapshotStateList<Keyed<BannerPatternLayers.Layer>>,
	index: Int,
	scope: ReorderableCollectionItemScope,
	hapticFeedback: HapticFeedback,
	handleInteraction: MutableInteractionSource,
	isDragging: Boolean,
	handleHovered: State<Boolean>,
) {
	// SpaceBetween keeps the remove button at the far end of the card.
	Row(
		modifier = Modifier
			.padding(12.dp)
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		// The weight lets this inner row fill the width the remove button leaves free.
		Row(
			modifier = Modifier.weight(1f),
			horizontalArrangement = Arrangement.spacedBy(12.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Reading handleHovered.value here makes this content recompose whenever the hover
			// state changes.
			DragHandle(scope, hapticFeedback, handleInteraction, handleHovered.value, isDragging)
			// Its callback is keyed on list, index and layer, so it is rebuilt after a reorder or
			// an edit and never uses an old index.
			DyeColorSelector(
				value = layer.color(),
				onValueChange = remember(layers, index, layer) { selectLayerColor(layers, index, layer) },
				displayColor = remember { noColorPreview() },
			)
			BannerPatternSelector(
				selectedPattern = layer.pattern(),
				onPatternClick = remember(layers, index, layer) { selectLayerPattern(layers, index, layer) },
				color = layer.color(),
				modifier = Modifier.fillMaxWidth(),
			)
		}
		// The label is built from the layer's pattern and color and turned into a plain string;
		// the remove callback is keyed only on the list and the index.
		RemoveConfirmButton(
			text = translatableText(layer.pattern(), layer.color()).string,
			onRemove = remember(layers, index) { removeLayer(layers, index) },
		)
	}
}
