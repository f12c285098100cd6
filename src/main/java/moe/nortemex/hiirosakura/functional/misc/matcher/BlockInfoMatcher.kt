package moe.nortemex.hiirosakura.functional.misc.matcher

import moe.nortemex.hiirosakura.util.targetBlock
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.network.chat.Component

/**
 * Decides whether a targeted block is one the user means, by a list of entries combined as the
 * item stack matcher's are. The companion is the matcher's codec.
 */
data class BlockInfoMatcher(val entries: List<BlockInfoMatchEntry> = emptyList()) {

	/**
	 * The rules for combining entries, for applying each entry's mode and for an empty list live
	 * in matchAll.
	 */
	fun match(info: BlockInfo): Boolean = entries.matchAll { it.fits(info) }

	/** The entries as one line of text. */
	val asText: Component get() = entries.asText()

	companion object : Codec<BlockInfoMatcher> {

		/** A matcher of the targeted block's kind, empty when no block is targeted. */
		val targetBlockMatcher: BlockInfoMatcher
			get() = mc.targetBlock?.let { BlockInfoMatcher(listOf(BlockInfoMatchEntry.Block(it.blockState.block))) } ?: BlockInfoMatcher()

		// Stored as a plain array of entry objects in list order, which deserialization keeps.
		override fun serialization(target: BlockInfoMatcher): SerializeElement =
			SerializeArray().apply { target.entries.forEach { add(it.serialization()) } }

		// One failing entry fails the whole matcher; a partial list is never returned.
		override fun deserialization(data: SerializeElement): Result<BlockInfoMatcher> =
			DeserializationException.runCatching { BlockInfoMatcher(data.entries(BlockInfoMatchEntry::deserialization)) }
	}

}
