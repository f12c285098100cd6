// Stand-in for Nebula's codec interface.
package moe.nortemex.nebula.serialization.codec

import moe.nortemex.nebula.serialization.base.SerializeElement

interface Codec<T> {
    fun serialization(target: T): SerializeElement
    fun deserialization(data: SerializeElement): Result<T>

    companion object
}
