/*
 * Wraps a vanilla Block for scripts, exposing its registry key as a string plus checks for
 * waterloggable, crop and liquid block classes.
 */
package moe.nortemex.hiirosakura.functional.script.deobfuscation

import moe.nortemex.hiirosakura.util.key
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.CropBlock
import net.minecraft.world.level.block.LiquidBlock
import net.minecraft.world.level.block.SimpleWaterloggedBlock

class HSBlock(@JvmField val vanilla: Block) {

	fun getType() = vanilla.key.toString()

	fun isWaterlogged() = vanilla is SimpleWaterloggedBlock

	fun isCrop() = vanilla is CropBlock

	fun isFluid() = vanilla is LiquidBlock


}
