// Stand-in for IbukiGourd's Nebula ops: how a codec builds and reads Nebula's serialization tree
// (and so the mod's JSON files).
package moe.nortemex.ibukigourd.util

import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive

object NebulaOps : DynamicOps<SerializeElement> {
    override fun empty(): SerializeElement = SerializePrimitive(null)

    override fun createString(value: String): SerializeElement = SerializePrimitive(value)

    override fun createNumeric(value: Number): SerializeElement = SerializePrimitive(value)

    override fun createBoolean(value: Boolean): SerializeElement = SerializePrimitive(value)

    override fun createList(values: List<SerializeElement>): SerializeElement = SerializeArray().apply { addAll(values) }

    override fun createMap(entries: Map<String, SerializeElement>): SerializeElement =
        SerializeObject().apply { entries.forEach { (k, v) -> this[k] = v } }

    private inline fun <reified R> primitive(input: SerializeElement): DataResult<R> =
        ((input as? SerializePrimitive)?.value as? R)?.let { DataResult.success(it) } ?: DataResult.error { "Not a ${R::class.simpleName}: $input" }

    override fun getStringValue(input: SerializeElement): DataResult<String> = primitive(input)

    override fun getNumberValue(input: SerializeElement): DataResult<Number> = primitive(input)

    override fun getBooleanValue(input: SerializeElement): DataResult<Boolean> = primitive(input)

    override fun getList(input: SerializeElement): DataResult<List<SerializeElement>> =
        (input as? SerializeArray)?.let { DataResult.success(it.toList()) } ?: DataResult.error { "Not an array: $input" }

    override fun getMap(input: SerializeElement): DataResult<Map<String, SerializeElement>> =
        (input as? SerializeObject)?.let { DataResult.success(it.toMap()) } ?: DataResult.error { "Not an object: $input" }
}
