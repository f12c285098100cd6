/*
 * Converts a sound event to a single string primitive holding its resource identifier, and back
 * again. Deserialization accepts only a primitive whose value is a string. It parses that string
 * as an identifier and builds a variable-range event from it; any other shape throws an
 * expected-type error inside the runCatching block.
 */
package moe.nortemex.hiirosakura.config.items

import moe.nortemex.nebula.common.util.expectedType
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import moe.nortemex.nebula.serialization.codec.Codec
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent

object SoundEventCodec : Codec<SoundEvent> {
    override fun serialization(target: SoundEvent): SerializeElement =
        SerializePrimitive(target.location().toString())

    override fun deserialization(data: SerializeElement): Result<SoundEvent> = DeserializationException.runCatching {
        if (data is SerializePrimitive) {
            // Only the identifier is stored, so a round trip always yields a variable-range event,
            // even if the serialized event had a fixed range.
            SoundEvent.createVariableRangeEvent(
                Identifier.parse(
                    data.value as? String
                        ?: throw expectedType(data.value?.let { it::class }, String::class),
                ),
            )
        } else throw expectedType(data::class, SerializePrimitive::class)
    }
}
