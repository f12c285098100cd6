// Stand-in for Minecraft's DamageResistant item component (the host, not rebuilt): the damage types
// the item (and its item entity) is not hurt by, listed or as a tag.
package net.minecraft.world.item.component

import net.minecraft.core.HolderSet
import net.minecraft.world.damagesource.DamageType

data class DamageResistant(private val types: HolderSet<DamageType>) {
    fun types() = types
}
