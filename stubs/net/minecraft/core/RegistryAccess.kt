// Stand-in for Minecraft's registry access (the host, not rebuilt): the registries by their keys
// (here the built-in ones, which the stand-in level shares), and the ops values are written with
// where a codec needs registries.
package net.minecraft.core

import com.mojang.serialization.DynamicOps
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey

interface RegistryAccess {
    fun <T> lookupOrThrow(key: ResourceKey<out Registry<out T>>): Registry<T>

    /** The ops that write registry entries by id; the stand-in's values are written so anyway. */
    fun <T> createSerializationContext(ops: DynamicOps<T>): DynamicOps<T> = ops

    companion object {
        /** The built-in registries, by the path of their key. */
        @JvmField val BUILTIN: RegistryAccess = object : RegistryAccess {
            @Suppress("UNCHECKED_CAST")
            override fun <T> lookupOrThrow(key: ResourceKey<out Registry<out T>>): Registry<T> =
                (BuiltInRegistries.byName[key.identifier().path] ?: throw IllegalStateException("Missing registry: ${key.identifier()}")) as Registry<T>
        }
    }
}
