// Stand-in for Minecraft's block state property (the host, not rebuilt): a named property of a
// block state; its values print as the game writes them.
package net.minecraft.world.level.block.state.properties

open class Property<T : Comparable<T>>(private val name: String) {
    fun getName() = name
}

class BooleanProperty(name: String) : Property<Boolean>(name)
