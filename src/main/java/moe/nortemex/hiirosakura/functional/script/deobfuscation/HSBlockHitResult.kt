/*
 * Wraps a block hit result for scripts, turning its position into a vector and its direction and
 * type into enum names, and reading block states from the client's current level.
 */
package moe.nortemex.hiirosakura.functional.script.deobfuscation

import java.util.Locale
import moe.nortemex.hiirosakura.util.math.toVector
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.core.Direction
import net.minecraft.world.phys.BlockHitResult

class HSBlockHitResult(override val vanilla: BlockHitResult) : HSHitResult(vanilla) {

	override fun isBlock() = true

	fun getBlockPos() = vanilla.blockPos.toVector()

	fun getSide() = vanilla.direction.name

	override fun getType() = vanilla.type.name

	fun isInside() = vanilla.isInside

	fun isWorldBorderHit() = vanilla.isWorldBorderHit

	/**
	 * Null when no level is loaded.
	 */
	fun getBlockState() = mc.level?.getBlockState(vanilla.blockPos)?.run(::HSBlockState)

	fun getBlock() = getBlockState()?.block

	fun offset(direction: String, i: Int): HSBlockState {
		// Direction.byName needs a lowercase name such as "north". An unknown name or an unloaded
		// level makes a !! throw NullPointerException.
		return mc.level!!.getBlockState(vanilla.blockPos.relative(Direction.byName(direction.lowercase(Locale.ROOT))!!, i)).run(::HSBlockState)
	}

}
