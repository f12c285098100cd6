// Stand-in for the codecs of Minecraft's values (the host, not rebuilt): one codec that writes a
// value by its type and reads it back by the declared type.
package net.minecraft.util

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import kotlin.reflect.KType

class ValueCodec<A>(private val type: KType) : Codec<A> {
    override fun <T> encodeStart(ops: DynamicOps<T>, input: A): DataResult<T> = DataResult.error { "Not written yet: $type" }

    override fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<A> = DataResult.error { "Not written yet: $type" }
}
