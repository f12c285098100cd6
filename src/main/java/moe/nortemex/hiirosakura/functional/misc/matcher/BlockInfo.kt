package moe.nortemex.hiirosakura.functional.misc.matcher

import net.minecraft.world.phys.BlockHitResult

/**
 * The block a player targets, as the block matchers see it.
 */
class BlockInfo(val hitResult: BlockHitResult)
