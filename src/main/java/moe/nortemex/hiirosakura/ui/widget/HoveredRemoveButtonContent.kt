/*
 * Shows one block entry as a remove button while hovered and as the block's item icon otherwise.
 * Clicking the button deletes that index from the shared snapshot list, so composables reading the
 * list recompose.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

/**
 * The AnimatedContentScope receiver limits calls to AnimatedContent content lambdas.
 */
@Suppress("UnusedReceiverParameter")
@Composable
internal fun AnimatedContentScope.HoveredRemoveButtonContent(
    hovered: Boolean,
    blocks: SnapshotStateList<Keyed<Block>>,
    index: Int,
    block: Block
) {
    if (hovered) {
        // The click lambda is remembered per list and index, so it is rebuilt when either changes
        // and always removes the current position.
        RemoveButton(onClick = remember(blocks, index) { { blocks.removeAt(index) } })
    } else {
        ItemIcon(ItemStack(block), showCount = false, scale = 1f)
    }
}
