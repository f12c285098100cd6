// Stand-in for Nebula's type-check helpers used while reading serialized data.
package moe.nortemex.nebula.common.util

import kotlin.reflect.KClass
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject

fun expectedType(actual: KClass<*>?, expected: KClass<*>): Throwable =
    DeserializationException("Expected ${expected.simpleName}, got ${actual?.simpleName ?: "null"}")

inline fun <reified T> Any?.requireType(): T =
    this as? T ?: throw expectedType(this?.let { it::class }, T::class)

inline fun <reified T : SerializeElement, R> SerializeElement.checkType(block: (T) -> R): R =
    block(requireType<T>())

fun SerializeObject.requireKey(key: String): SerializeElement =
    this[key] ?: throw DeserializationException("Missing key: $key")
