package moe.nortemex.hiirosakura.functional.script.deobfuscation

import net.minecraft.world.level.block.state.BlockState

/**
 * Script-facing wrapper around a vanilla BlockState.
 */
class HSBlockState(@JvmField val vanilla: BlockState) {

	val block get() = HSBlock(vanilla.block)

}
