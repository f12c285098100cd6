/*
 * Renders a dye color picker: a small outlined swatch of the current value that opens a dropdown
 * grid of every DyeColor entry, each drawn as its own swatch. The button and the grid entries get
 * their colors from the caller's displayColor function and draw them through the private preview,
 * which splits a clipped canvas among up to four colors. The only state is the menu's expanded
 * flag. Picking an entry closes the menu and reports the choice upward, so the caller must pass
 * the new value back in before the button changes.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import moe.nortemex.ibukigourd.text.translateText
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.nebula.common.color.Color

import net.minecraft.world.item.DyeColor

@Composable
fun DyeColorSelector(
    value: DyeColor,
    onValueChange: (DyeColor) -> Unit,
    displayColor: (DyeColor) -> List<Color>,
    modifier: Modifier = Modifier,
) {
	// Kept across recompositions by remember, but it is not saved, so the menu starts closed again
	// whenever this composable leaves the composition.
	var expanded by remember { mutableStateOf(false) }

	Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
		Surface(
			onClick = { expanded = true },
			modifier = Modifier.size(42.dp),
			shape = MaterialTheme.shapes.small,
			color = androidx.compose.ui.graphics.Color.Transparent,
			border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
		) {
			// The 5dp inset keeps the swatch clear of the 1dp border.
			DyeColorPreview(displayColor(value), Modifier.padding(5.dp))
		}

		DropdownMenu(
			expanded = expanded,
			onDismissRequest = { expanded = false },
			shape = MaterialTheme.shapes.large
		) {
			Column(
				modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
				verticalArrangement = Arrangement.spacedBy(6.dp),
				horizontalAlignment = Alignment.Start
			) {
				// Entries are laid out in rows of four; if the count is not a multiple of four,
				// the last row is shorter and sits at the start.
				DyeColor.entries.chunked(4).forEach { row ->
					Row(
						horizontalArrangement = Arrangement.spacedBy(6.dp),
						verticalAlignment = Alignment.Top
					) {
						row.forEach { dyeColor ->
							val selected = dyeColor == value
							// Every click closes the menu, but onValueChange fires only for a
							// different color, so tapping the current one just dismisses.
							Surface(
								onClick = {
									expanded = false
									if (!selected) onValueChange(dyeColor)
								},
								modifier = Modifier.size(42.dp),
								shape = MaterialTheme.shapes.small,
								color = androidx.compose.ui.graphics.Color.Transparent,
								border = BorderStroke(
									width = if (selected) 2.dp else 1.dp,
									color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
								)
							) {
								// The tooltip shows the dye's translated name.
								DyeColorPreview(
									displayColor(dyeColor),
									Modifier.padding(5.dp).plainTooltip { Text(dyeColor.translateText) }
								)
							}
						}
					}
				}
			}
		}
	}
}

/**
 * Draws up to the first four colors, splitting the area into halves or quadrants.
 */
@Composable
private fun DyeColorPreview(colors: List<Color>, modifier: Modifier = Modifier) {
	// Colors past the fourth are dropped. The list is rebuilt on every recomposition, but lists
	// compare by content, so the remember key below still matches.
	val colorList = colors.take(4).map { it.toComposeColor() }
	val defaultColor = MaterialTheme.colorScheme.surfaceVariant
	// Keyed on the colors and the fallback, so the same draw lambda is reused until either
	// changes.
	val drawSwatch: DrawScope.() -> Unit = remember(colorList, defaultColor) {
		{
			when (colorList.size) {
				// With no colors, the theme's surfaceVariant fills the area so the swatch is never
				// blank.
				0 -> drawRect(color = defaultColor)
				1 -> drawRect(color = colorList[0])
				2 -> {
					val halfWidth = size.width / 2
					drawRect(color = colorList[0], size = Size(halfWidth, size.height))
					// The second half starts at halfWidth and takes the remaining width; for a
					// width of 32, the halves span 0–16 and 16–32.
					drawRect(color = colorList[1], topLeft = Offset(halfWidth, 0f), size = Size(size.width - halfWidth, size.height))
				}
				3 -> {
					val halfWidth = size.width / 2
					val halfHeight = size.height / 2
					drawRect(color = colorList[0], size = Size(halfWidth, halfHeight))
					drawRect(color = colorList[1], topLeft = Offset(halfWidth, 0f), size = Size(size.width - halfWidth, halfHeight))
					// The third color spans the full bottom width instead of one quadrant, so no
					// corner is left empty.
					drawRect(color = colorList[2], topLeft = Offset(0f, halfHeight), size = Size(size.width, size.height - halfHeight))
				}
				else -> {
					val halfWidth = size.width / 2
					val halfHeight = size.height / 2
					// index % 2 picks the column and index / 2 the row: index 0 is top-left, 1
					// top-right, 2 bottom-left, and 3 lands at (halfWidth, halfHeight). This
					// branch only sees exactly four colors because of take(4).
					colorList.forEachIndexed { index, color ->
						drawRect(
							color = color,
							topLeft = Offset((index % 2) * halfWidth, (index / 2) * halfHeight),
							size = Size(halfWidth, halfHeight)
						)
					}
				}
			}
		}
	}
	// The canvas fills whatever the caller's modifier leaves, and the 4dp rounded clip trims the
	// corners of the drawn rectangles.
	Canvas(
		modifier = modifier.fillMaxSize().clip(RoundedCornerShape(4.dp)),
		onDraw = drawSwatch
	)
}
