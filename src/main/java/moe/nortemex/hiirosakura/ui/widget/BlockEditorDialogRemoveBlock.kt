/*
 * Acts as a callback that removes the keyed block at an index fixed at construction from a shared
 * snapshot list.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.snapshots.SnapshotStateList
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.level.block.Block

internal class BlockEditorDialogRemoveBlock(
	private val blocks: SnapshotStateList<Keyed<Block>>,
	private val index: Int,
) : () -> Unit {

	override fun invoke() {
		blocks.removeAt(index)
	}
}
