// Stand-in for Minecraft's Tool item component (the host, not rebuilt): its mining rules, the speed
// and the durability a mined block costs outside them, and whether it breaks blocks in creative.
package net.minecraft.world.item.component

import java.util.Optional
import net.minecraft.core.HolderSet
import net.minecraft.world.level.block.Block

data class Tool(
    private val rules: List<Rule>,
    private val defaultMiningSpeed: Float = 1f,
    private val damagePerBlock: Int = 1,
    private val canDestroyBlocksInCreative: Boolean = true,
) {
    fun rules() = rules
    fun defaultMiningSpeed() = defaultMiningSpeed
    fun damagePerBlock() = damagePerBlock
    fun canDestroyBlocksInCreative() = canDestroyBlocksInCreative

    /** The speed and the drops for [blocks]; an empty one leaves them to the default. */
    data class Rule(
        private val blocks: HolderSet<Block>,
        private val speed: Optional<Float> = Optional.empty(),
        private val correctForDrops: Optional<Boolean> = Optional.empty(),
    ) {
        fun blocks() = blocks
        fun speed() = speed
        fun correctForDrops() = correctForDrops
    }
}
