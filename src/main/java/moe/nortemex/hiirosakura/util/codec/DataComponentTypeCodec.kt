/*
 * Serializes a DataComponentType as a primitive holding its key string from the built-in
 * component-type registry, and reads it back through the asDataComponentType extension.
 */
package moe.nortemex.hiirosakura.util.codec

import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries

object DataComponentTypeCodec : Codec<DataComponentType<*>> {

	override fun serialization(target: DataComponentType<*>): SerializeElement {
		// Only the registry key is written, so the element names the type as text.
		return SerializePrimitive(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(target).toString())
	}

	override fun deserialization(data: SerializeElement): Result<DataComponentType<*>> {
		// Any exception thrown while resolving becomes a failed Result instead of propagating.
		return DeserializationException.runCatching { data.asDataComponentType }
	}

}
