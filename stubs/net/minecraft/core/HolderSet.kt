// Stand-in for Minecraft's holder sets (the host, not rebuilt): a list of holders, or a tag's.
package net.minecraft.core

import net.minecraft.tags.TagKey

interface HolderSet<T> : Iterable<Holder<T>> {
    fun size(): Int

    class Direct<T>(private val contents: List<Holder<T>>) : HolderSet<T> {
        override fun size() = contents.size
        override fun iterator() = contents.iterator()
    }

    /** The holders of [key], as the registry binds them. */
    class Named<T>(private val key: TagKey<T>, private val contents: List<Holder<T>>) : HolderSet<T> {
        fun key() = key
        override fun size() = contents.size
        override fun iterator() = contents.iterator()
    }

    companion object {
        @JvmStatic
        fun <T> direct(contents: List<Holder<T>>): HolderSet<T> = Direct(contents)
    }
}
