// Stand-in for IbukiGourd's pair codec: a pair written as a two-element array, first then second.
package moe.nortemex.ibukigourd.config.item

import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.codec.Codec

fun <A, B> Codec.Companion.pair(first: Codec<A>, second: Codec<B>): Codec<Pair<A, B>> = object : Codec<Pair<A, B>> {
    override fun serialization(target: Pair<A, B>) = SerializeArray().apply {
        add(first.serialization(target.first))
        add(second.serialization(target.second))
    }

    override fun deserialization(data: SerializeElement) = DeserializationException.runCatching {
        data.checkType { array: SerializeArray ->
            first.deserialization(array[0]).getOrThrow() to second.deserialization(array[1]).getOrThrow()
        }
    }
}
