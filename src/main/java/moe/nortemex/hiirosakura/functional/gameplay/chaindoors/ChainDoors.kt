package moe.nortemex.hiirosakura.functional.gameplay.chaindoors

import moe.nortemex.hiirosakura.config.items.configChainDoorsRuleList
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfo
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.hiirosakura.functional.misc.matcher.string
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.config.ConfigGroup
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.nortemex.nebula.serialization.codec.Codec
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.level.block.DoorBlock
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3

/**
 * Doors that open together: using a door that fits a rule's origin door also uses the doors its
 * strategy chains to it that fit the rule's chain door, so they end open or closed as it does.
 */
object ChainDoors : ConfigGroup("chain_doors") {

	val rules: List<ChainDoorsRule> by configChainDoorsRuleList(this, "rules", emptyList())

	/**
	 * Up and down are left out, so the other half of the same door, itself a DoorBlock, is never
	 * chained.
	 */
	private val horizontal = listOf(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)

	/**
	 * A hit on the top face at the block's centre, e.g. pos (3, 70, 5) gives (3.5, 70.5, 5.5).
	 */
	private fun info(pos: BlockPos) = BlockInfo(BlockHitResult(Vec3(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5), Direction.UP, pos, false))

	/** The player is using the block at [pos]; the doors chained to it are used along with it. */
	fun onUse(pos: BlockPos) {
		val level = mc.level ?: return
		val player = mc.player ?: return
		// Read before the use takes effect, so its OPEN value is the state the origin turns from.
		val origin = level.getBlockState(pos)
		if (origin.block !is DoorBlock) return
		// A set, so a door reached by two rules or two paths is used only once; linked keeps the
		// order in which doors were found.
		val chained = linkedSetOf<BlockPos>()
		rules.filter { it.originDoor.match(info(pos)) }.forEach { rule ->
			fun fits(next: BlockPos) = next != pos && level.getBlockState(next).block is DoorBlock && rule.chainDoor.match(info(next))
			when (rule.strategy) {
				ChainStrategy.Neighborhood -> horizontal.map { pos.relative(it, 1) }.filter(::fits).forEach { chained += it }
				// Door by door through the fitting neighbours, as far as they reach.
				ChainStrategy.Recursive -> {
					val queue = ArrayDeque(listOf(pos))
					while (queue.isNotEmpty()) {
						val at = queue.removeFirst()
						// add is true only for a door not seen yet, so each door is queued once
						// and the search ends even around a ring of doors. The set is shared by
						// all rules, so a later Recursive rule does not search past a door an
						// earlier rule already added.
						horizontal.map { at.relative(it, 1) }.filter { fits(it) && chained.add(it) }.forEach(queue::addLast)
					}
				}
			}
		}
		// A chained door in the origin's state is used, so it ends in the state the origin turns to.
		chained.filter { level.getBlockState(it).getValue(DoorBlock.OPEN) == origin.getValue(DoorBlock.OPEN) }.forEach {
			mc.gameMode?.useItemOn(player, InteractionHand.MAIN_HAND, info(it).hitResult)
		}
	}

}

/** How a rule finds the doors chained to the one used. */
enum class ChainStrategy {
	/** The fitting doors right beside it. */
	Neighborhood,

	/** The fitting doors beside it, and beside those, on and on. */
	Recursive;

	/**
	 * E.g. Recursive gives "hiirosakura.chain_doors.strategy.recursive", and its comment adds
	 * ".comment".
	 */
	private val key get() = "hiirosakura.chain_doors.strategy.${name.lowercase()}"

	val text: Component get() = Component.translatable(key)

	val hoverText: Component get() = Component.translatable("$key.comment")
}

/** Using a door that fits [originDoor] uses the doors [strategy] finds that fit [chainDoor]. */
data class ChainDoorsRule(
	val originDoor: BlockInfoMatcher = BlockInfoMatcher(),
	val chainDoor: BlockInfoMatcher = BlockInfoMatcher(),
	val strategy: ChainStrategy = ChainStrategy.Neighborhood,
) {
	companion object : Codec<ChainDoorsRule> {
		override fun serialization(target: ChainDoorsRule): SerializeElement = SerializeObject.build {
			"origin_door" to BlockInfoMatcher.serialization(target.originDoor)
			"chain_door" to BlockInfoMatcher.serialization(target.chainDoor)
			"strategy" to SerializePrimitive(target.strategy.name)
		}

		/**
		 * The strategy is stored by constant name, so renaming a constant makes valueOf throw for
		 * saved rules.
		 */
		override fun deserialization(data: SerializeElement): Result<ChainDoorsRule> = DeserializationException.runCatching {
			data.checkType { obj: SerializeObject ->
				ChainDoorsRule(
					BlockInfoMatcher.deserialization(obj.requireKey("origin_door")).getOrThrow(),
					BlockInfoMatcher.deserialization(obj.requireKey("chain_door")).getOrThrow(),
					ChainStrategy.valueOf(obj.string("strategy")),
				)
			}
		}
	}
}
