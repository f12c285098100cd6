// Stand-in for Minecraft's sound events (the host, not rebuilt): a sound by its id, and a few
// registered vanilla ones.
package net.minecraft.sounds

import java.util.Optional
import net.minecraft.resources.Identifier

data class SoundEvent(private val location: Identifier, private val fixedRange: Optional<Float>) {
    fun location() = location

    companion object {
        @JvmStatic
        fun createVariableRangeEvent(location: Identifier) = SoundEvent(location, Optional.empty())
    }
}

/** A few vanilla sound events, registered under their ids. */
object SoundEvents {
    private fun register(id: String) =
        net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.register(Identifier.parse(id), SoundEvent.createVariableRangeEvent(Identifier.parse(id)))

    @JvmField val EMPTY = register("intentionally_empty")
    @JvmField val ITEM_BREAK = register("entity.item.break")
    @JvmField val ARMOR_EQUIP_GENERIC = register("item.armor.equip_generic")
    @JvmField val GENERIC_EAT = register("entity.generic.eat")
    @JvmField val TRIDENT_HIT = register("item.trident.hit")
    @JvmField val NOTE_BLOCK_HARP = register("block.note_block.harp")
    @JvmField val SHEARS_SNIP = register("item.shears.snip")
}
