package moe.nortemex.hiirosakura.functional.misc.matcher

import moe.nortemex.ibukigourd.util.mc
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult

/**
 * The block a player targets, as the block matchers see it.
 */
class BlockInfo(val hitResult: BlockHitResult) {

	/**
	 * Not cached: each read goes back to the hit result, and blockState to the level, so a block
	 * changed since the hit shows its new state.
	 */
	val pos: BlockPos get() = hitResult.blockPos

	/** The state at [pos] in the loaded level, read when asked; air without a level. */
	val blockState: BlockState get() = mc.level?.getBlockState(pos) ?: Blocks.AIR.defaultBlockState()

}
