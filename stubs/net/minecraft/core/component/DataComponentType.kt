// Stand-in for Minecraft's data component type (the host, not rebuilt): the codec its values are
// written and read with.
package net.minecraft.core.component

import com.mojang.serialization.Codec

class DataComponentType<T>(private val codec: Codec<T>?) {
    fun codec(): Codec<T>? = codec

    fun codecOrThrow(): Codec<T> = codec ?: throw IllegalStateException("Not a persistent component: $this")
}
