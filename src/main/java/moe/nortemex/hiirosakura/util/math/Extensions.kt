package moe.nortemex.hiirosakura.util.math

import net.minecraft.core.Vec3i
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3
import org.joml.Vector2f
import org.joml.Vector2fc
import org.joml.Vector3d
import org.joml.Vector3dc
import org.joml.Vector3i
import org.joml.Vector3ic

/**
 * 将Vec3转为Vector3dc
 */
fun Vec3.toVector(): Vector3dc = Vector3d(this.x, this.y, this.z)

/**
 * 将Vec3i转为Vector3ic
 */
fun Vec3i.toVector(): Vector3ic = Vector3i(this.x, this.y, this.z)

/**
 * 将Vec2转为Vector2fc
 */
fun Vec2.toVector(): Vector2fc = Vector2f(this.x, this.y)
