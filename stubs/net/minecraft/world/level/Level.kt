// Stand-in for Minecraft's level (the host, not rebuilt): holds the block states set in it;
// everything else is air; its registries.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.Registries
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

open class Level {
    /** The level's registries: the stand-in's are the built-in ones. */
    fun registryAccess(): RegistryAccess = RegistryAccess.BUILTIN

    private val states = HashMap<BlockPos, BlockState>()

    fun getBlockState(pos: BlockPos): BlockState = states[pos] ?: Blocks.AIR.defaultBlockState()

    /**
     * Always true here, unlike Minecraft, which can return false.
     */
    fun setBlockAndUpdate(pos: BlockPos, state: BlockState): Boolean {
        states[pos] = state
        return true
    }

    companion object {
        @JvmField val OVERWORLD: ResourceKey<Level> = ResourceKey.create(Registries.DIMENSION, Identifier.parse("overworld"))
    }
}
