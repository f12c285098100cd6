/*
 * Encodes an EntityType as a primitive holding its built-in registry key string and decodes it
 * through the asEntityType extension.
 */
package moe.nortemex.hiirosakura.util.codec

import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.entity.EntityType

object EntityTypeCodec : Codec<EntityType<*>> {


	override fun serialization(target: EntityType<*>): SerializeElement {
		// Only the key's string form is stored, so the element is a single text value.
		return SerializePrimitive(BuiltInRegistries.ENTITY_TYPE.getKey(target).toString())
	}

	override fun deserialization(data: SerializeElement): Result<EntityType<*>> {
		// Whatever asEntityType throws is captured as Result.failure.
		return DeserializationException.runCatching {
			data.asEntityType
		}
	}
}
