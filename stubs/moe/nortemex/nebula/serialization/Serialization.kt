// Stand-in for the author's Nebula library (not served): the serialization tree, codecs and the
// JSON dialect, written from this project's callers. JSON hands on to the served Gson.
package moe.nortemex.nebula.serialization

import moe.nortemex.nebula.serialization.base.SerializeElement

interface Serializable {
    fun serialization(): SerializeElement
}

/** Reads the element into this object; throws when the element does not fit. */
interface Deserializable {
    fun deserialization(data: SerializeElement)
}

class DeserializationException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    companion object
}
