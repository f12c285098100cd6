package moe.nortemex.hiirosakura.functional.gameplay

import moe.nortemex.hiirosakura.config.items.configAutoReplantEntryList
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfo
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.hiirosakura.functional.task.HSTickTask
import moe.nortemex.hiirosakura.util.swapSlotWithHotbar
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

/**
 * Re-plants what the player breaks: a broken block that fits an entry's target, standing on its
 * ground block, is planted again from an inventory item that fits the entry's replant item.
 */
object AutoReplant : ConfigGroup("auto_replant") {

	/**
	 * Checked in order; the first entry whose target and ground both fit is used, even if a later
	 * one fits too.
	 */
	val entries: List<Entry> by configAutoReplantEntryList(this, "entries", emptyList())

	data class Entry(
		val targetBlock: BlockInfoMatcher = BlockInfoMatcher(),
		val replantItem: ItemStackMatcher = ItemStackMatcher(),
		val groundBlock: BlockInfoMatcher = BlockInfoMatcher(),
	) {
		companion object : Codec<Entry> {
			override fun serialization(target: Entry): SerializeElement = SerializeObject.build {
				"target_block" to BlockInfoMatcher.serialization(target.targetBlock)
				"replant_item" to ItemStackMatcher.serialization(target.replantItem)
				"ground_block" to BlockInfoMatcher.serialization(target.groundBlock)
			}

			override fun deserialization(data: SerializeElement): Result<Entry> = DeserializationException.runCatching {
				data.checkType { obj: SerializeObject ->
					Entry(
						BlockInfoMatcher.deserialization(obj.requireKey("target_block")).getOrThrow(),
						ItemStackMatcher.deserialization(obj.requireKey("replant_item")).getOrThrow(),
						BlockInfoMatcher.deserialization(obj.requireKey("ground_block")).getOrThrow(),
					)
				}
			}
		}
	}

	/**
	 * A hit on the top face at the block's top centre, e.g. pos (10, 64, -3) gives (10.5, 65.0,
	 * -2.5). Used on the ground block, so the item is placed on top of it.
	 */
	private fun info(pos: BlockPos) = BlockInfo(BlockHitResult(Vec3(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5), Direction.UP, pos, false))

	/** The player is breaking the block at [pos]; once it is gone (on the next tick), it is re-planted. */
	fun onBreak(pos: BlockPos) {
		val ground = pos.relative(Direction.DOWN, 1)
		// Matched now, while the target block is still in the world; by the time the task runs it
		// should be air.
		val entry = entries.firstOrNull { it.targetBlock.match(info(pos)) && it.groundBlock.match(info(ground)) } ?: return
		// Delay 1, period 1, times 1: a single run at the end of the next tick.
		HSTickTask.schedule(1, 1, 1, HSTickTask.ExecuteOn.TickEnd) {
			val player = mc.player ?: return@schedule
			// The block is still there (or there is no level), so the break did not happen and
			// nothing is planted over it.
			if (mc.level?.getBlockState(pos)?.block != Blocks.AIR) return@schedule
			// The item goes to the selected hotbar slot for the use, then back where it was.
			val previous = player.swapSlotWithHotbar(entry.replantItem)
			// Negative means no inventory item fits; nothing is used and nothing needs swapping
			// back.
			if (previous < 0) return@schedule
			mc.gameMode?.useItemOn(player, InteractionHand.MAIN_HAND, info(ground).hitResult)
			player.swapSlotWithHotbar(previous)
		}
	}

}
