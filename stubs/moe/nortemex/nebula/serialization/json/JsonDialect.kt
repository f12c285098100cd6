// Stand-in for Nebula's JSON dialect: converts the serialization tree to and from JSON text
// through the served Gson.
package moe.nortemex.nebula.serialization.json

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.ast.SyntaxDialect
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive

object JsonDialect : SyntaxDialect {
    private val gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()

    override fun encode(element: SerializeElement): String = gson.toJson(toJson(element))

    override fun decode(text: String): Result<SerializeElement> =
        runCatching { fromJson(JsonParser.parseString(text)) }

    private fun toJson(element: SerializeElement): JsonElement = when (element) {
        is SerializeObject -> JsonObject().apply { element.forEach { (k, v) -> add(k, toJson(v)) } }
        is SerializeArray -> JsonArray().apply { element.forEach { add(toJson(it)) } }
        is SerializePrimitive -> when (val v = element.value) {
            null -> JsonNull.INSTANCE
            is Boolean -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Char -> JsonPrimitive(v)
            else -> JsonPrimitive(v.toString())
        }
    }

    private fun fromJson(json: JsonElement): SerializeElement = when {
        json.isJsonObject -> SerializeObject().apply { json.asJsonObject.entrySet().forEach { (k, v) -> this[k] = fromJson(v) } }
        json.isJsonArray -> SerializeArray().apply { json.asJsonArray.forEach { add(fromJson(it)) } }
        json.isJsonNull -> SerializePrimitive(null)
        json.asJsonPrimitive.isBoolean -> SerializePrimitive(json.asBoolean)
        json.asJsonPrimitive.isNumber -> SerializePrimitive(json.asNumber.let { n ->
            n.toString().let { s -> s.toIntOrNull() ?: s.toLongOrNull() ?: n.toDouble() }
        })
        json.asJsonPrimitive.isString -> SerializePrimitive(json.asString)
        else -> throw DeserializationException("Unsupported JSON: $json")
    }
}
