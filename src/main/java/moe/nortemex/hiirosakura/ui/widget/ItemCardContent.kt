/*
 * Fills a card slot with a centred, padded area that cross-fades between a block's icon and its
 * remove button as the hover flag flips. The flag arrives as a State and is read here, so a hover
 * change recomposes this function rather than its caller. The list, index and block are passed
 * unchanged to HoveredRemoveButtonContent.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.level.block.Block

@Composable
internal fun ColumnScope.ItemCardContent(
    isHoveredState: State<Boolean>,
    blocks: SnapshotStateList<Keyed<Block>>,
    index: Int,
    block: Block,
) {
    // The 6dp padding keeps the icon or button inset from the card's edges.
    Box(Modifier.fillMaxSize().padding(6.dp), Alignment.Center) {
        // Each flip of the hover flag fades the new content in while the old fades out. The
        // transition spec is remembered, so the same lambda is reused across recompositions.
        AnimatedContent(
            targetState = isHoveredState.value,
            contentAlignment = Alignment.Center,
            label = "ItemRemoveButton",
            transitionSpec = remember { { fadeIn() togetherWith fadeOut() } },
            modifier = Modifier.fillMaxSize(),
        ) { hovered ->
            HoveredRemoveButtonContent(hovered, blocks, index, block)
        }
    }
}
