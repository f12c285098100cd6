/*
 * Encodes a UUID as a primitive holding its string form and parses it back, reporting failures as
 * a Result.
 */
package moe.nortemex.hiirosakura.util.codec

import java.util.UUID
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.nortemex.nebula.serialization.codec.Codec

object UuidCodec : Codec<UUID> {
	override fun serialization(target: UUID): SerializeElement {
		// UUID.toString gives the hyphenated 8-4-4-4-12 hex form that UUID.fromString accepts.
		return SerializePrimitive(target.toString())
	}

	override fun deserialization(data: SerializeElement): Result<UUID> {
		// fromString throws IllegalArgumentException on a malformed string, and runCatching turns
		// that into the failure.
		return DeserializationException.runCatching {
			// Expects a primitive holding the UUID as a string
			data.checkType { primitive: SerializePrimitive ->
				UUID.fromString(primitive.value.requireType<String>())
			}
		}
	}
}
