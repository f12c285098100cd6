// Stand-in for Minecraft's single-value item components (the host, not rebuilt): they hold their
// value and nothing more.
package net.minecraft.world.item.component

import java.util.Optional
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

data class OminousBottleAmplifier(private val value: Int) {
    fun value() = value
}

data class DyedItemColor(@JvmField val rgb: Int)

data class MapItemColor(@JvmField val rgb: Int)

data class UseCooldown(private val seconds: Float, private val cooldownGroup: Optional<Identifier> = Optional.empty()) {
    fun seconds() = seconds
    fun cooldownGroup() = cooldownGroup
}

/** The lines of an item's lore, as written and as shown. */
data class ItemLore(private val lines: List<Component>) {
    fun lines() = lines
    /**
     * The game styles these lines purple and italic; this stub returns them unchanged.
     */
    fun styledLines() = lines

    companion object {
        @JvmField val EMPTY = ItemLore(emptyList())
    }
}

/** The values a model reads off its stack; the item editor has no editor of its own for it. */
data class CustomModelData(val floats: List<Float>, val flags: List<Boolean>, val strings: List<String>, val colors: List<Int>)
