// Stand-in for NeoForge's item toss event (the host's loader, not rebuilt): the player throws an
// item; cancelled, it stays in the inventory.
package net.neoforged.neoforge.event.entity.item

import net.minecraft.world.entity.item.ItemEntity
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.ICancellableEvent

class ItemTossEvent(val entity: ItemEntity) : Event(), ICancellableEvent {
    override var isCanceled = false
}
