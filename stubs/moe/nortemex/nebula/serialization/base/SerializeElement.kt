// Stand-in for Nebula's serialization tree (see stubs/README in the project README).
package moe.nortemex.nebula.serialization.base

import moe.nortemex.nebula.serialization.Serializable

sealed class SerializeElement : Serializable {
    override fun serialization(): SerializeElement = this
}

/** A string, number, boolean or null. */
data class SerializePrimitive(val value: Any?) : SerializeElement()

class SerializeObject private constructor(private val map: LinkedHashMap<String, SerializeElement>) :
    SerializeElement(), MutableMap<String, SerializeElement> by map {
    constructor() : this(LinkedHashMap())

    operator fun set(key: String, value: Serializable) {
        map[key] = value.serialization()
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
