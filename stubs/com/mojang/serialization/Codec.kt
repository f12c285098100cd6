// Stand-in for Mojang's DataFixerUpper serialization (not served): a codec turns a value into a
// format's tree through its ops and back; a result holds the value or why there is none.
package com.mojang.serialization

/** Builds and reads one tree format (NBT, Nebula's elements). */
interface DynamicOps<T> {
    fun empty(): T
    fun createString(value: String): T
    fun createNumeric(value: Number): T
    fun createBoolean(value: Boolean): T
    fun createList(values: List<T>): T
    fun createMap(entries: Map<String, T>): T

    fun getStringValue(input: T): DataResult<String>
    fun getNumberValue(input: T): DataResult<Number>
    fun getBooleanValue(input: T): DataResult<Boolean>
    fun getList(input: T): DataResult<List<T>>
    fun getMap(input: T): DataResult<Map<String, T>>
}

class DataResult<R> private constructor(private val result: Result<R>) {
    fun getOrThrow(): R = result.getOrThrow()

    fun result(): java.util.Optional<R & Any> = java.util.Optional.ofNullable(result.getOrNull())

    companion object {
        @JvmStatic
        fun <R> success(value: R) = DataResult(Result.success(value))

        // The message is built at once; DataFixerUpper builds it only when asked.
        @JvmStatic
        fun <R> error(message: () -> String) = DataResult<R>(Result.failure(IllegalStateException(message())))

        /** The block's value, or its exception as the error. */
        fun <R> of(block: () -> R) = DataResult(runCatching(block))
    }
}

interface Codec<A> {
    fun <T> encodeStart(ops: DynamicOps<T>, input: A): DataResult<T>

    fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<A>
}
