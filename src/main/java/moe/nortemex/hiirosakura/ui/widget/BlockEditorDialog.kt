package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import net.minecraft.network.chat.HoverEvent
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import moe.nortemex.ibukigourd.ui.preset.Text as ComponentText

/**
 * Edits a list of blocks: the grid of the listed blocks (a hovered one is removed by its button),
 * and an add pane that picks a block by [BlockSelector]; a block already listed is not added again.
 * Confirm hands the list to [onValueChange], dismiss drops it.
 */
@Composable
fun BlockEditorDialog(
	value: List<Block>,
	onValueChange: (List<Block>) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	val blocks = value.rememberKeyedList()
	// Keys go on after the first ones, so an added block never takes a key already listed
	var nextKey by remember { mutableLongStateOf(blocks.size.toLong()) }
	// false shows the block grid, true the add pane; AnimatedContent switches between the two.
	var adding by remember { mutableStateOf(false) }
	// Kept outside AnimatedContent, so it survives leaving the add pane, and the pane reopens on
	// the block last picked. It starts at stone.
	var picked by remember { mutableStateOf(Blocks.STONE) }
	SimpleAlertDialog(
		onDismissRequest, {
			// Only confirm hands the list out. Adds and removes before this touch the keyed copy
			// alone.
			onValueChange(blocks.values)
			true
		},
		title = title,
		content = {
			AnimatedContent(adding, transitionSpec = BlockEditorDialogTransition, label = "BlockEditorPane") { addPane ->
				if (addPane) {
					// Both panes are 360×240dp, so the dialog keeps its size while AnimatedContent
					// switches between them.
					Column(Modifier.size(360.dp, 240.dp), Arrangement.spacedBy(12.dp)) {
						BlockSelector(picked, { picked = it }, Modifier.fillMaxWidth())
						BlockEditorDialogBlockItem(picked)()
						Row(Modifier.fillMaxWidth(), Arrangement.End) {
							TextButton({ adding = false }) { ComponentText(IGLang.misc.cancel) }
							TextButton({
								// The duplicate check compares values. Picking a block already
								// listed just closes the pane, and nextKey is not used up.
								if (blocks.none { it.value == picked }) blocks.add(Keyed(nextKey++, picked))
								adding = false
							}) { ComponentText(IGLang.misc.add) }
						}
					}
				} else {
					Column(Modifier.size(360.dp, 240.dp), Arrangement.spacedBy(8.dp)) {
						Box(Modifier.fillMaxWidth().weight(1f), Alignment.Center) {
							if (blocks.isEmpty()) {
								val hasNothing = IGLang.misc.hasNothing
								Text(
									hasNothing.toAnnotatedString(),
									Modifier.let<Modifier, Modifier> {
										// Maps the text style's hover event onto a tooltip; only a text one is
										// shown, and any other kind leaves the modifier unchanged.
										when(val hover = hasNothing.style.hoverEvent) {
											is HoverEvent.ShowText -> it.plainTooltip(InlineStyleText(hover.value.string))

											// With no hover event on the style, the plain modifier is passed through and
											// no tooltip is attached.
											null -> it

											else -> it
										}
									},
									color = MaterialTheme.colorScheme.onSurfaceVariant,
									onTextLayout = {},
								)
							} else {
								val cell = BlockItemContent(blocks, blocks)
								LazyVerticalGrid(
									GridCells.Adaptive(48.dp),
									horizontalArrangement = Arrangement.spacedBy(8.dp),
									verticalArrangement = Arrangement.spacedBy(8.dp),
								) {
									// Cells are keyed by the Keyed key, not the index, so removing
									// one block leaves the other cells' state in place.
									items(blocks.size, { blocks[it].key }) { cell(this, it) }
								}
							}
						}
						TextButton({ adding = true }) {
							Icon(Icons.add, null)
							ComponentText(IGLang.misc.add)
						}
					}
				}
			}
		},
	)
}
