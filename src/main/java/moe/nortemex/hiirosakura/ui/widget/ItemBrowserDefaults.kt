/*
 * Provides the composables for an item browser grid: a square cell size made from the icon wrapper
 * size plus padding, and a cell that shows one item or block. The cell stays square, draws an
 * outline while hovered, can show a tooltip with the name and key, and passes its item to the
 * click callback. The icon size is read from LocalItemIconSize, so callers can change it through
 * composition. If an ItemStack cannot be built, the cell closes the screen, shows a toast and
 * rethrows the error.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.onClick
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.util.key
import moe.nortemex.hiirosakura.util.name
import moe.nortemex.ibukigourd.ui.closeScreen
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.localItemIconVanillaSize
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.toast.ToastHandler
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

internal object ItemBrowserDefaults {

	@Composable
	fun gridCellSize(
		wrapperSize: DpSize = localItemIconVanillaSize.current,
		contentPadding: PaddingValues
	): Dp {
		// Left and right are added together, so the fixed Ltr direction does not change the total
		// even when the padding is given as start and end.
		val wrapperWidth = wrapperSize.width +
				contentPadding.calculateLeftPadding(LayoutDirection.Ltr) +
				contentPadding.calculateRightPadding(LayoutDirection.Ltr)
		val wrapperHeight = wrapperSize.height +
				contentPadding.calculateTopPadding() +
				contentPadding.calculateBottomPadding()
		// The larger of the two sides is used so a square cell fits both ways; for example a
		// 16x18 wrapper with 2dp padding all round gives max(20, 22) = 22dp.
		return wrapperWidth.coerceAtLeast(wrapperHeight)
	}

	@Composable
	fun ItemWrapper(
		item: ItemLike,
		border: Boolean = true,
		scaleOnHover: Float = 1.1f,
		modifier: Modifier = Modifier,
		showTooltip: Boolean = true,
		onClick: (ItemLike) -> Unit = { }
	) {
		// The source is remembered so hover state survives recomposition. hoverable writes into it
		// and collectIsHoveredAsState reads it back, which decides whether the border is drawn.
		val interactionSource = remember { MutableInteractionSource() }
		val isHover = interactionSource.collectIsHoveredAsState().value
		Box(
			modifier = modifier
				.aspectRatio(1f)
				.hoverable(interactionSource)
				.onClick { onClick(item) }
				.then(
					if (isHover && border)
						Modifier.border(
							1.dp,
							MaterialTheme.colorScheme.outline,
							MaterialTheme.shapes.extraSmall
						)
					else Modifier
				).then(
					if (showTooltip)
						Modifier.plainTooltip {
							Column(
								verticalArrangement = Arrangement.Top,
								horizontalAlignment = Alignment.Start
							) {
								// Items and Blocks get their display name and then their key in a
								// lighter colour. Any other ItemLike leaves the tooltip column
								// empty.
								when (item) {
									is Item -> {
										Text(item.asItem().name)
										Spacer(modifier = Modifier.height(4.dp))
										Text(
											text = item.asItem().key.toString(),
											color = MaterialTheme.colorScheme.primaryContainer
										)
									}

									is Block -> {
										Text(item.name)
										Spacer(modifier = Modifier.height(4.dp))
										Text(
											text = item.key.toString(),
											color = MaterialTheme.colorScheme.primaryContainer
										)
									}

									else -> {}
								}
							}
						}
					else Modifier
				),
			contentAlignment = Alignment.Center
		) {
			// Building the stack can fail for an unusual ItemLike. The screen is closed and a
			// toast is shown first, and then the same exception is rethrown so composition still
			// sees the failure.
			val itemStack = kotlin.runCatching {
				ItemStack(item)
			}.getOrElse {
				closeScreen()
				ToastHandler.showContent {
					Text("Failed to create item stack")
				}
				throw it
			}
			// An air stack has no icon to draw, so it gets the checkerboard placeholder instead.
			if (itemStack.item != Items.AIR) {
				// Block items are rendered at 256x256 and other items at 128x128. Both are then
				// drawn inside the same LocalItemIconSize box.
				ItemIcon(
					itemStack,
					Modifier.size(LocalItemIconSize.current),
					imageSize =
						when (itemStack.item) {
							is BlockItem -> IntSize(256, 256)
							else -> IntSize(128, 128)
						},
					false,
					scaleOnHover = scaleOnHover
				)
			} else {
				// 2x2 purple/black checkerboard as a missing-texture placeholder
				Canvas(Modifier.size(LocalItemIconSize.current)) {
					// Halving the canvas size gives four quarter tiles. (row + col) % 2 == 0 picks
					// purple for the top-left and bottom-right tiles, so a 42dp icon gets 21dp
					// tiles.
					val tileSize = size / 2f
					for (row in 0 until 2) {
						for (col in 0 until 2) {
							drawRect(
								if ((row + col) % 2 == 0) Color(128, 0, 128) else Color(0xFF000000),
								topLeft = Offset(col * tileSize.width, row * tileSize.height),
								size = tileSize
							)
						}
					}
				}
			}
		}

	}

	/**
	 * Cells use 42dp unless an ancestor provides another value. Because it is a
	 * compositionLocalOf, a change recomposes only the composables that read it.
	 */
	val LocalItemIconSize = compositionLocalOf { 42.dp }


}
