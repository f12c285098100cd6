// Stand-in for Minecraft's integer vectors, block positions and directions (the host, not rebuilt).
package net.minecraft.core

open class Vec3i(val x: Int, val y: Int, val z: Int) {
    override fun equals(other: Any?) = other is Vec3i && x == other.x && y == other.y && z == other.z
    override fun hashCode() = (y + z * 31) * 31 + x
    override fun toString() = "[$x, $y, $z]"
}

class BlockPos(x: Int, y: Int, z: Int) : Vec3i(x, y, z) {
    fun relative(direction: Direction, distance: Int) =
        BlockPos(x + direction.stepX * distance, y + direction.stepY * distance, z + direction.stepZ * distance)
}

enum class Direction(val stepX: Int, val stepY: Int, val stepZ: Int) {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    companion object {
        /** By the lower-case name, as the game's own lookup; null when unknown. */
        @JvmStatic
        fun byName(name: String): Direction? = entries.firstOrNull { it.name.lowercase() == name }
    }
}
