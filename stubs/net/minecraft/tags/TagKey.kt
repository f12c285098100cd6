// Stand-in for Minecraft's tag key (the host, not rebuilt).
package net.minecraft.tags

import net.minecraft.resources.Identifier

/**
 * The registry is a name here; the game's TagKey holds a ResourceKey.
 */
data class TagKey<T>(val registry: String, val location: Identifier) {
    fun location() = location
}
