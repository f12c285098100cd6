/*
 * Converts Item values to and from SerializeElement form by delegating each direction to the
 * serialization and asItem extensions.
 */
package moe.nortemex.hiirosakura.util.codec

import moe.nortemex.hiirosakura.util.serialization
import moe.nortemex.hiirosakura.util.asItem
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.world.item.Item

object ItemCodec : Codec<Item> {


	override fun serialization(target: Item): SerializeElement {
		return target.serialization
	}

	override fun deserialization(data: SerializeElement): Result<Item> {
		// runCatching returns a failed Result for anything asItem throws.
		return DeserializationException.runCatching { data.asItem }
	}
}
