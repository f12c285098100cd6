// Stand-in for Nebula's serialization tree (see the README's stubs/ section).
package moe.nortemex.nebula.serialization.base

import moe.nortemex.nebula.serialization.Serializable

sealed class SerializeElement : Serializable {
    override fun serialization(): SerializeElement = this

    /** A copy that shares no object or array with this one. */
    fun deepCopy(): SerializeElement = when (this) {
        is SerializePrimitive -> copy()
        is SerializeObject -> SerializeObject().also { copy -> forEach { (k, v) -> copy[k] = v.deepCopy() } }
        is SerializeArray -> SerializeArray().also { copy -> forEach { copy.add(it.deepCopy()) } }
    }
}

/** A string, number, boolean or null. */
data class SerializePrimitive(val value: Any?) : SerializeElement() {
    val isString: Boolean get() = value is String
    val isNumber: Boolean get() = value is Number
}

class SerializeObject private constructor(private val map: LinkedHashMap<String, SerializeElement>) :
    SerializeElement(), MutableMap<String, SerializeElement> by map {
    constructor() : this(LinkedHashMap())

    operator fun set(key: String, value: Serializable) {
        map[key] = value.serialization()
    }

    /** Inside [build]: `"key" to element` sets a field, `"key" arr { add(element) }` an array field. */
    class Builder(private val target: SerializeObject) {
        infix fun String.to(value: SerializeElement) {
            target[this] = value
        }

        infix fun String.arr(block: SerializeArray.() -> Unit) {
            target[this] = SerializeArray().apply(block)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SerializeObject = SerializeObject().also { Builder(it).block() }
    }

    override fun equals(other: Any?) = other is SerializeObject && map == other.map
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()
}

class SerializeArray private constructor(private val list: ArrayList<SerializeElement>) :
    SerializeElement(), MutableList<SerializeElement> by list {
    constructor() : this(ArrayList())

    override fun equals(other: Any?) = other is SerializeArray && list == other.list
    override fun hashCode() = list.hashCode()
    override fun toString() = list.toString()
}
