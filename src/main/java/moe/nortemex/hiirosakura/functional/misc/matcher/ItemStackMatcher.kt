package moe.nortemex.hiirosakura.functional.misc.matcher

import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.codec.Codec
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/**
 * Decides whether an item stack is one the user means, by a list of entries (see [matchAll] for
 * how Include and Exclude entries combine). The companion is the matcher's codec, so a config of
 * matchers is stored as `ConfigSerde.ViaCodec(ItemStackMatcher)`.
 */
data class ItemStackMatcher(val entries: List<ItemStackMatchEntry> = emptyList()) {

	fun match(stack: ItemStack): Boolean = entries.matchAll { it.fits(stack) }

	/** The entries as one line of text. */
	val asText: Component get() = entries.asText()

	companion object : Codec<ItemStackMatcher> {

		/** What the player holds in the main hand; null without a player or with an empty hand. */
		val handheldItemStack: ItemStack?
			get() = mc.player?.mainHandItem?.takeUnless { it.isEmpty }

		/** A matcher of the held item's kind, empty when nothing is held. */
		val handheldItemMatcher: ItemStackMatcher
			get() = handheldItemStack?.let { ItemStackMatcher(listOf(ItemStackMatchEntry.Item(it.item))) } ?: ItemStackMatcher()

		override fun serialization(target: ItemStackMatcher): SerializeElement =
			SerializeArray().apply { target.entries.forEach { add(it.serialization()) } }

		override fun deserialization(data: SerializeElement): Result<ItemStackMatcher> =
			DeserializationException.runCatching { ItemStackMatcher(data.entries(ItemStackMatchEntry::deserialization)) }
	}

}
