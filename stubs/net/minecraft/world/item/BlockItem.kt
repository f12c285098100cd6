// Stand-in for Minecraft's block item (the host, not rebuilt): the item that places a block.
package net.minecraft.world.item

import net.minecraft.world.level.block.Block

open class BlockItem(block: () -> Block) : Item() {
    /** Read at first use, so an item may name a block registered after it. */
    val block by lazy(block)

    constructor(block: Block) : this({ block })
}
