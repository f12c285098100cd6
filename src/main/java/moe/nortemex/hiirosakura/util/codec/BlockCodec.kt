/*
 * Converts Block values to and from SerializeElement form by delegating each direction to the
 * serialization and asBlock extensions.
 */
package moe.nortemex.hiirosakura.util.codec

import moe.nortemex.hiirosakura.util.serialization
import moe.nortemex.hiirosakura.util.asBlock
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.world.level.block.Block

object BlockCodec : Codec<Block> {


	override fun serialization(target: Block): SerializeElement {
		return target.serialization
	}

	override fun deserialization(data: SerializeElement): Result<Block> {
		// runCatching turns anything asBlock throws into Result.failure, so callers never see the
		// exception directly.
		return DeserializationException.runCatching { data.asBlock }
	}
}
