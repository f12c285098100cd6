// Stand-in for Minecraft's data component maps (the host, not rebuilt): components by type; an
// item's prototype, and an item stack's map (the prototype with its patch: components set on the
// stack, and prototype components removed from it).
package net.minecraft.core.component

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import java.util.Optional
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier

interface DataComponentMap {
    fun <T> get(type: DataComponentType<out T>): T?

    fun keySet(): Set<DataComponentType<*>>

    fun has(type: DataComponentType<*>) = get(type) != null

    class Builder {
        private val map = LinkedHashMap<DataComponentType<*>, Any>()

        fun <T : Any> set(type: DataComponentType<T>, value: T) = apply { map[type] = value }

        fun build(): DataComponentMap = Simple(LinkedHashMap(map))
    }

    private class Simple(private val map: Map<DataComponentType<*>, Any>) : DataComponentMap {
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(type: DataComponentType<out T>): T? = map[type] as T?
        override fun keySet() = map.keys
        override fun toString() = map.toString()
    }

    companion object {
        @JvmField val EMPTY: DataComponentMap = Simple(emptyMap())

        @JvmStatic
        fun builder() = Builder()
    }
}

/** Types set (a value) or removed (empty) against a prototype. */
class DataComponentPatch(private val map: Map<DataComponentType<*>, Optional<*>>) {
    fun entrySet(): Set<Map.Entry<DataComponentType<*>, Optional<*>>> = map.entries

    fun isEmpty() = map.isEmpty()

    override fun equals(other: Any?) = other is DataComponentPatch && map == other.map
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()

    companion object {
        @JvmField val EMPTY = DataComponentPatch(emptyMap())

        /** `{"id": value, "!id": {}}`: a set component by its id, a removed one by "!" and its id. */
        @JvmField val CODEC: Codec<DataComponentPatch> = object : Codec<DataComponentPatch> {
            @Suppress("UNCHECKED_CAST")
            override fun <T> encodeStart(ops: DynamicOps<T>, input: DataComponentPatch): DataResult<T> = DataResult.of {
                ops.createMap(input.map.entries.associateTo(LinkedHashMap()) { (type, value) ->
                    val id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type)
                    if (value.isPresent) id.toString() to (type as DataComponentType<Any>).codecOrThrow().encodeStart(ops, value.get()).getOrThrow()
                    else "!$id" to ops.createMap(emptyMap())
                })
            }

            override fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<DataComponentPatch> = DataResult.of {
                DataComponentPatch(ops.getMap(input).getOrThrow().entries.associateTo(LinkedHashMap()) { (key, value) ->
                    val type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(Identifier.parse(key.removePrefix("!"))).orElseThrow().value()
                    type to if (key.startsWith("!")) Optional.empty() else Optional.of(type.codecOrThrow().parse(ops, value).getOrThrow()!!)
                })
            }
        }
    }
}

class PatchedDataComponentMap(
    private val prototype: DataComponentMap,
    private val patch: LinkedHashMap<DataComponentType<*>, Optional<*>> = LinkedHashMap(),
) : DataComponentMap {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(type: DataComponentType<out T>): T? = patch[type]?.let { it.orElse(null) as T? } ?: if (type in patch) null else prototype.get(type)

    override fun keySet(): Set<DataComponentType<*>> =
        (prototype.keySet() + patch.keys).filterTo(LinkedHashSet()) { patch[it]?.isPresent ?: true }

    /** Sets the component (as the prototype's value, the patch forgets it); returns the one it replaced. */
    @Suppress("UNCHECKED_CAST")
    fun <T> set(type: DataComponentType<in T>, value: T?): T? {
        if (value == null) return remove(type as DataComponentType<out T>)
        val old = get(type as DataComponentType<out T>)
        if (value == prototype.get(type)) patch.remove(type) else patch[type] = Optional.of(value)
        return old
    }

    /** Removes the component (one of the prototype's is marked removed); returns it. */
    fun <T> remove(type: DataComponentType<out T>): T? {
        val old = get(type)
        if (prototype.has(type)) patch[type] = Optional.empty<Any>() else patch.remove(type)
        return old
    }

    fun copy() = PatchedDataComponentMap(prototype, LinkedHashMap(patch))

    fun asPatch() = DataComponentPatch(LinkedHashMap(patch))

    override fun equals(other: Any?) = other is PatchedDataComponentMap && keySet() == other.keySet() && keySet().all { get(it) == other.get(it) }
    override fun hashCode() = keySet().hashCode()
    override fun toString() = "$prototype + $patch"

    companion object {
        /** The prototype with [patch] on it. */
        @JvmStatic
        fun fromPatch(prototype: DataComponentMap, patch: DataComponentPatch) =
            PatchedDataComponentMap(prototype, patch.entrySet().associateTo(LinkedHashMap()) { it.key to it.value })
    }
}
