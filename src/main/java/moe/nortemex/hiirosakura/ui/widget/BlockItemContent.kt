/*
 * Draws one 48 dp outlined card for each cell of a block grid, with a tooltip that shows the
 * block's name in bold above its key in italics. The caller's lazy grid passes a cell index, which
 * picks the entry from items and is also handed, with blocks, to the click handlers, so the two
 * lists must match by position. Hover state from one interaction source drives the card body.
 * Blocks that have an item pass it on to ItemCardContent, and the crossed-out placeholder uses it
 * to shrink its square and show the delete icon.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import moe.nortemex.hiirosakura.util.key
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block

/**
 * Renders one grid cell for items[index]; deleting writes to blocks (the same list, as the block
 * editor passes it). A block with an item shows its icon, one without a crossed-out square.
 */
class BlockItemContent(private val items: List<Keyed<Block>>, private val blocks: SnapshotStateList<Keyed<Block>>) {
    /**
     * Composable entry point. The grid item scope is never read here, and index must be valid for
     * items, or items[index] throws.
     */
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Only the block is taken from the Keyed entry, and its first component is discarded.
        val (_, block) = items[index]
        // Remembered so the same source survives recomposition. A new source on each pass would
        // lose hover events and leave hovering false.
        val interactionSource = remember { MutableInteractionSource() }
        // Kept as a State object rather than read at once, so ItemCardContent can observe hover
        // changes itself.
        val isHoveredState = interactionSource.collectIsHoveredAsState()
        val isHovered by isHoveredState
        // Fixed 48 dp cell, where hoverable feeds pointer enter and exit events into the shared
        // source.
        OutlinedCard(
            modifier = Modifier
                .size(48.dp)
                .hoverable(interactionSource)
                .plainTooltip(
                    content = {
                        Text(
                            text = buildAnnotatedString {
                                // Title line at the current text size plus 2 sp, so 14 sp text
                                // becomes 16 sp bold.
                                withStyle(
                                    style = LocalTextStyle.current.copy(
                                        fontWeight = FontWeight.Bold,
                                        fontSize = (LocalTextStyle.current.fontSize.value + 2).sp
                                    ).toSpanStyle()
                                ) {
                                    appendLine(block.name.string)
                                }
                                withStyle(
                                    style = LocalTextStyle.current.copy(
                                        fontStyle = FontStyle.Italic
                                    ).toSpanStyle()
                                ) {
                                    // Second line, in italics. Both lines use appendLine, so the
                                    // text ends with a newline.
                                    appendLine(block.key.toString())
                                }
                            },
                            modifier = Modifier.padding(8.dp, 4.dp),
                        )
                    }
                ),
            content = {
                if (block.asItem() != Items.AIR) ItemCardContent(isHoveredState, blocks, index, block) else Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The placeholder square shrinks on hover to make room for the delete icon.
                    // With 14 sp base text it is 56 sp while idle and 21 sp while hovered.
                    Text(
                        text = "◻",
                        style = LocalTextStyle.current.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = if (isHovered) LocalTextStyle.current.fontSize * 1.5 else LocalTextStyle.current.fontSize * 4
                        ),
                        modifier = Modifier.padding(0.dp),
                    )
                    // A 4 dp divider rotated 45 degrees strikes diagonally through the square in
                    // the current content color.
                    HorizontalDivider(
                        modifier = Modifier.rotate(45f),
                        thickness = 4.dp,
                        color = LocalContentColor.current
                    )
                    // When the card is not hovered, the icon is sized to zero, so it can be
                    // neither seen nor clicked. On hover it appears centered, and a click calls
                    // the handler built from blocks and index.
                    Icon(
                        imageVector = Icons.delete,
                        contentDescription = null,
                        modifier = Modifier.shrinkWhen(!isHovered).clickable(onClick = BlockEditorDialogRemoveBlock(blocks, index))
                    )
                }
            }
        )
    }
}

/** Shrinks the element away while [shrink] holds. */
private fun Modifier.shrinkWhen(shrink: Boolean) = if (shrink) size(0.dp) else this
