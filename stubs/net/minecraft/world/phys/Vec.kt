// Stand-in for Minecraft's vectors and hit results (the host, not rebuilt).
package net.minecraft.world.phys

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction

/**
 * This holds only coordinates; Minecraft's Vec3 also has arithmetic such as add and distanceTo.
 */
data class Vec3(@JvmField val x: Double, @JvmField val y: Double, @JvmField val z: Double)

data class Vec2(@JvmField val x: Float, @JvmField val y: Float)

abstract class HitResult(val location: Vec3) {
    enum class Type { MISS, BLOCK, ENTITY }

    abstract val type: Type
}

class BlockHitResult(
    location: Vec3,
    val direction: Direction,
    val blockPos: BlockPos,
    val isInside: Boolean,
    val isWorldBorderHit: Boolean = false,
    private val miss: Boolean = false,
) : HitResult(location) {
    override val type get() = if (miss) Type.MISS else Type.BLOCK
}
