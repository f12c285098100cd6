/*
 * Lists the kinds of rule a targeted block can be checked against, and how each is stored. Each
 * kind tests a BlockInfo in fits, names its kind through type, takes its label from its companion
 * title and summarises its settings in asText. serialization writes each kind's own keys, and the
 * companion's deserialization switches on the stored type string to rebuild that kind. A new kind
 * therefore needs a class, a serialization branch and a deserialization branch. Matcher nests a
 * whole BlockInfoMatcher, so rules can be grouped.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.hiirosakura.util.asBlock
import moe.nortemex.hiirosakura.util.hasTag
import moe.nortemex.hiirosakura.util.key
import moe.nortemex.hiirosakura.util.serialization
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.level.block.Block as McBlock

/**
 * A rule a targeted block fits or not; data classes, as the item stack entries are.
 */
sealed class BlockInfoMatchEntry : MatchEntry {

	/** Whether [info] fits the rule, before [mode] is applied. */
	abstract fun fits(info: BlockInfo): Boolean

	/** The block is [block]. */
	data class Block(val block: McBlock, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : BlockInfoMatchEntry() {
		override val type get() = "block"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal(block.key.toString())
		/**
		 * Compares the block of the current state. With no level loaded that state is air, so only
		 * an entry for air fits then.
		 */
		override fun fits(info: BlockInfo) = info.blockState.block == block

		companion object {
			/**
			 * This is a getter, so the label is read from HSLang on each access. Because it sits
			 * in the companion, it can be reached without an entry instance.
			 */
			val title: Component get() = HSLang.blockInfoMatcher.entry.block
		}
	}

	/** The block stands at [pos]. */
	data class Pos(val pos: BlockPos, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : BlockInfoMatchEntry() {
		override val type get() = "pos"
		override val translateText: Component get() = title
		/**
		 * Coordinates are separated by spaces; for example, BlockPos(1, 64, -3) shows as "1 64
		 * -3".
		 */
		override val asText: Component get() = Component.literal("${pos.x} ${pos.y} ${pos.z}")
		override fun fits(info: BlockInfo) = info.pos == pos

		companion object {
			val title: Component get() = HSLang.blockInfoMatcher.entry.pos
		}
	}

	/** The block state's property [key] has the value [value], both as the game writes them. */
	data class Property(
		val key: String,
		val value: String,
		override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include,
	) : BlockInfoMatchEntry() {
		override val type get() = "property"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal("$key = $value")
		/**
		 * Scans the state's property map for a property named key whose value's toString equals
		 * value exactly, case included. A block without that property never fits.
		 */
		override fun fits(info: BlockInfo) =
			info.blockState.getValues().any { (property, v) -> property.getName() == key && v.toString() == value }

		companion object {
			val title: Component get() = HSLang.blockInfoMatcher.entry.property
		}
	}

	/** The block is in the block tag [tag] ("minecraft:logs"). */
	data class Tag(val tag: String, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : BlockInfoMatchEntry() {
		override val type get() = "tag"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal("#$tag")
		override fun fits(info: BlockInfo) = info.blockState.hasTag(tag)

		companion object {
			val title: Component get() = HSLang.blockInfoMatcher.entry.tag
		}
	}

	/** The block matches the nested [matcher]. */
	data class Matcher(
		val matcher: BlockInfoMatcher,
		override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include,
	) : BlockInfoMatchEntry() {
		override val type get() = "matcher"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal("(").append(matcher.asText).append(")")
		override fun fits(info: BlockInfo) = matcher.match(info)

		companion object {
			val title: Component get() = HSLang.blockInfoMatcher.entry.matcher
		}
	}

	/** [script] run by [ScriptExecutor] returns true; the script sees the target as `hit`. */
	data class Script(val script: String, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : BlockInfoMatchEntry() {
		override val type get() = "script"
		override val translateText: Component get() = title
		/**
		 * Shows only the first line. An empty script still yields one empty line, so first() does
		 * not throw.
		 */
		override val asText: Component get() = Component.literal(script.lineSequence().first())
		/**
		 * info is not passed to the executor. The entry fits only when execute() returns exactly
		 * true, so null or any other result counts as not fitting.
		 */
		override fun fits(info: BlockInfo) = ScriptExecutor(script).execute() == true

		companion object {
			val title: Component get() = HSLang.blockInfoMatcher.entry.script
		}
	}

	/**
	 * The when has one branch per subclass. Since the class is sealed, adding a kind without a
	 * branch here fails to compile. The keys written here are the ones deserialization reads back.
	 */
	fun serialization(): SerializeObject = serializeEntry {
		when (val entry = this@BlockInfoMatchEntry) {
			is Block -> this["block"] = entry.block.serialization
			is Pos -> this["pos"] = SerializeArray().apply {
				// Stored as a three-element array [x, y, z] and read back in that order.
				listOf(entry.pos.x, entry.pos.y, entry.pos.z).forEach { add(SerializePrimitive(it)) }
			}
			is Property -> {
				this["key"] = SerializePrimitive(entry.key)
				this["value"] = SerializePrimitive(entry.value)
			}
			is Tag -> this["tag"] = SerializePrimitive(entry.tag)
			is Matcher -> this["matcher"] = BlockInfoMatcher.serialization(entry.matcher)
			is Script -> this["script"] = SerializePrimitive(entry.script)
		}
	}

	/**
	 * Each type string must map to the kind that returns it from type, and each branch must read
	 * the keys serialization wrote. For pos, a non-array value throws ClassCastException, fewer
	 * than three numbers throw on destructuring, and extra numbers are ignored. A nested matcher's
	 * failure is rethrown by getOrThrow, and an unknown type throws DeserializationException
	 * naming that type.
	 */
	companion object {
		/** Reads an entry written by [serialization]; throws when it does not fit. */
		fun deserialization(data: SerializeObject): BlockInfoMatchEntry = when (val type = data.string("type")) {
			"block" -> Block(data.requireKey("block").asBlock, data.mode)
			"pos" -> (data.requireKey("pos") as SerializeArray).map { it.int }.let { (x, y, z) -> Pos(BlockPos(x, y, z), data.mode) }
			"property" -> Property(data.string("key"), data.string("value"), data.mode)
			"tag" -> Tag(data.string("tag"), data.mode)
			"matcher" -> Matcher(BlockInfoMatcher.deserialization(data.requireKey("matcher")).getOrThrow(), data.mode)
			"script" -> Script(data.string("script"), data.mode)
			else -> throw DeserializationException("Unknown block info match entry: $type")
		}
	}

}
