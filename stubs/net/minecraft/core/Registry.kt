// Stand-in for Minecraft's registries (the host, not rebuilt): entries by id, their holders and
// tags.
package net.minecraft.core

import java.util.Optional
import java.util.stream.Stream
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey

interface Holder<T> {
    fun value(): T

    /** The id the value is registered under, as text. */
    fun getRegisteredName(): String

    class Reference<T>(val key: Identifier, private val value: T) : Holder<T> {
        override fun value() = value
        override fun getRegisteredName() = key.toString()
    }
}

open class Registry<T>(val name: String) : Iterable<T> {
    private val byId = LinkedHashMap<Identifier, Holder.Reference<T>>()
    private val byValue = HashMap<T, Identifier>()
    private val tagged = HashMap<TagKey<T>, MutableSet<T>>()

    fun <V : T> register(id: Identifier, value: V): V {
        byId[id] = Holder.Reference(id, value)
        byValue[value] = id
        return value
    }

    open fun getKey(value: T): Identifier? = byValue[value]

    fun get(id: Identifier): Optional<Holder.Reference<T>> = Optional.ofNullable(byId[id])

    fun keySet(): Set<Identifier> = byId.keys

    /** The registered value's holder; a value not registered has a holder of the default id's name. */
    fun wrapAsHolder(value: T): Holder<T> = byValue[value]?.let { byId[it] } ?: Holder.Reference(getKey(value) ?: Identifier("minecraft", "unregistered"), value)

    fun bindTag(tag: TagKey<T>, vararg values: T) {
        tagged.getOrPut(tag) { LinkedHashSet() } += values
    }

    fun tagsOf(value: T): Stream<TagKey<T>> = tagged.filterValues { value in it }.keys.stream()

    /** Each bound tag with its holders. */
    val tags: Stream<HolderSet.Named<T>> get() = tagged.keys.toList().stream().map { getTagOrEmpty(it) }

    /** The holders bound to [tag]; none when it is not bound. */
    fun getTagOrEmpty(tag: TagKey<T>): HolderSet.Named<T> = HolderSet.Named(tag, tagged[tag].orEmpty().map { wrapAsHolder(it) })

    fun stream(): Stream<T> = byId.values.map { it.value() }.stream()

    override fun iterator(): Iterator<T> = byId.values.map { it.value() }.iterator()
}

/** A registry that names unregistered values by its default id, as the block and item ones do. */
class DefaultedRegistry<T>(name: String, private val defaultKey: Identifier) : Registry<T>(name) {
    override fun getKey(value: T): Identifier = super.getKey(value) ?: defaultKey
}
