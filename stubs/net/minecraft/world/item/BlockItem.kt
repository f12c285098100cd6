// Stand-in for Minecraft's block item (the host, not rebuilt): the item that places a block.
package net.minecraft.world.item

import net.minecraft.world.level.block.Block

open class BlockItem(val block: Block) : Item()
