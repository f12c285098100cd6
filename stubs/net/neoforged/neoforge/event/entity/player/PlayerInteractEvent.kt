// Stand-in for NeoForge's player interaction events (the host's loader, not rebuilt): the player
// hits a block, from a face (cancelled, it is not broken), or uses one (cancelled, it is not used).
package net.neoforged.neoforge.event.entity.player

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.ICancellableEvent

abstract class PlayerInteractEvent(val pos: BlockPos, val face: Direction?) : Event() {
    class LeftClickBlock(pos: BlockPos, face: Direction?) : PlayerInteractEvent(pos, face), ICancellableEvent {
        override var isCanceled = false
    }

    class RightClickBlock(pos: BlockPos, face: Direction?) : PlayerInteractEvent(pos, face), ICancellableEvent {
        override var isCanceled = false
    }
}
