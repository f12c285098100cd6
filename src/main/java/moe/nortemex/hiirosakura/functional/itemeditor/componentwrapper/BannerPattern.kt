package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.ReorderableCardList
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import moe.nortemex.nebula.common.color.Color

import net.minecraft.core.Holder
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.DyeColor
import net.minecraft.world.level.block.entity.BannerPattern
import net.minecraft.world.level.block.entity.BannerPatternLayers


/**
 * The banner's layers as a count; the edit button opens the layer list.
 */
@Composable
fun BannerPatternComponentWrapper(
	key: Identifier,
	value: BannerPatternLayers,
	onValueChange: (BannerPatternLayers) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// The row shows the number of layers, and its edit button opens the layer editor.
	DataComponentEntryRow(key, removeAction, modifier) {
		// Whether the dialog is open lives in the row; the dialog closes itself through the
		// callback it is handed.
		var showDialog by remember { mutableStateOf(false) }
		// A banner of 3 layers shows the entries text for 3.
		Text(IGLang.configWrapper.entries(value.layers().size))
		IconButton({ showDialog = true }) {
			Icon(Icons.editNote, null)
		}
		if (showDialog) {
			BannerPatternEditorDialog(value, onValueChange, { showDialog = false }) { Text(key) }
		}
	}
}

/**
 * The layers, bottom first, each with its dye and pattern; reordered by the drag handle. Confirm
 * hands the list on, dismiss drops it.
 */
@Composable
fun BannerPatternEditorDialog(
	value: BannerPatternLayers,
	onValueChange: (BannerPatternLayers) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	// The draft is a keyed list of the layers that starts from value. Edits and reorders change
	// only this list, and value is not touched until confirm.
	val layers = value.layers().rememberKeyedList()
	// New layers take keys after the first ones, so no two rows share a key.
	var nextKey by remember { mutableLongStateOf(layers.size.toLong()) }
	FlexibleDialog(
		onDismissRequest,
		{
			// The draft's values, in their current order from bottom to top, become a new
			// BannerPatternLayers. Nothing is handed on before confirm.
			onValueChange(BannerPatternLayers(layers.values))
			true
		},
		Modifier.size(720.dp, 560.dp),
		title,
	) {
		Box(Modifier.fillMaxSize()) {
			// Each card gets its current index, which the select and remove helpers below act on.
			ReorderableCardList(layers, Modifier.fillMaxSize()) { scope, haptic, handleInteraction, isDragging, layer, handleHovered, index ->
				BannerPatternLayerCardContent(layer, layers, index, scope, haptic, handleInteraction, isDragging, handleHovered)
			}
			// The add button floats over the bottom-end corner of the list rather than taking a
			// row of its own.
			ExtendedFloatingActionButton(
				text = {
					Text(
						IGLang.misc.add
					)
				},
				icon = {
					Icon(Icons.add, IGLang.misc.add.plainText)
				},
				onClick = { layers.add(Keyed(nextKey++, BannerPatternLayers.Layer(bannerPatterns.first(), DyeColor.WHITE))) },
				modifier = Modifier.align(Alignment.BottomEnd),
			)
		}
	}
}

/** The banner patterns of the registries the editor works with. */
val bannerPatterns: List<Holder<BannerPattern>>
	get() = registryAccess!!.lookupOrThrow(Registries.BANNER_PATTERN).let { registry ->
		registry.stream().map { registry.wrapAsHolder(it) }.toList()
	}

/**
 * Picks a banner pattern, each shown by its name in [color].
 */
@Composable
fun BannerPatternSelector(
	selectedPattern: Holder<BannerPattern>,
	onPatternClick: (Holder<BannerPattern>) -> Unit,
	color: DyeColor,
	modifier: Modifier = Modifier,
) = Selector(
	selected = selectedPattern,
	onSelect = onPatternClick,
	items = bannerPatterns,
	content = { Text(translatableText(it, color), maxLines = 1, overflow = TextOverflow.Ellipsis) },
	itemContent = { it, _ -> Text(translatableText(it, color)) },
	modifier = modifier,
)

/** The layer at [index] in the dye picked. */
internal fun selectLayerColor(
	layers: SnapshotStateList<Keyed<BannerPatternLayers.Layer>>,
	index: Int,
	layer: BannerPatternLayers.Layer,
): (DyeColor) -> Unit = { layers[index] = layers[index].copyValue(BannerPatternLayers.Layer(layer.pattern(), it)) }

/** Shows each dye as its own colour, without a preview of the banner. */
internal fun noColorPreview(): (DyeColor) -> List<Color> = { listOf(Color(0xFF000000u or it.getTextureDiffuseColor().toUInt())) }

/** The layer at [index] with the pattern picked. */
internal fun selectLayerPattern(
	layers: SnapshotStateList<Keyed<BannerPatternLayers.Layer>>,
	index: Int,
	layer: BannerPatternLayers.Layer,
): (Holder<BannerPattern>) -> Unit = { layers[index] = layers[index].copyValue(BannerPatternLayers.Layer(it, layer.color())) }

/** The name of [pattern] in [color], as the game names a banner's layer ("Red Bordure"). */
internal fun translatableText(pattern: Holder<BannerPattern>, color: DyeColor): Component =
	Component.translatable(pattern.value().translationKey() + "." + color.getName())

/**
 * This removes by position, so the lambda must be built with the row's current index. One built
 * before a reorder removes whatever sits at that index now.
 */
internal fun removeLayer(layers: SnapshotStateList<Keyed<BannerPatternLayers.Layer>>, index: Int): () -> Unit = { layers.removeAt(index) }
