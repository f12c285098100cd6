// Stand-in for Minecraft's equippable component (the host, not rebuilt): the slot the item is worn
// in and how; the defaults are those of the game's codec for the fields it may leave out.
package net.minecraft.world.item.equipment

import java.util.Optional
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot

data class Equippable(
    private val slot: EquipmentSlot,
    private val equipSound: Holder<SoundEvent> = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.ARMOR_EQUIP_GENERIC),
    private val assetId: Optional<ResourceKey<EquipmentAsset>> = Optional.empty(),
    private val cameraOverlay: Optional<Identifier> = Optional.empty(),
    private val allowedEntities: Optional<HolderSet<EntityType<*>>> = Optional.empty(),
    private val dispensable: Boolean = true,
    private val swappable: Boolean = true,
    private val damageOnHurt: Boolean = true,
    private val equipOnInteract: Boolean = false,
    private val canBeSheared: Boolean = false,
    private val shearingSound: Holder<SoundEvent> = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.SHEARS_SNIP),
) {
    fun slot() = slot
    fun equipSound() = equipSound
    fun assetId() = assetId
    fun cameraOverlay() = cameraOverlay
    fun allowedEntities() = allowedEntities
    fun dispensable() = dispensable
    fun swappable() = swappable
    fun damageOnHurt() = damageOnHurt
    fun equipOnInteract() = equipOnInteract
    fun canBeSheared() = canBeSheared
    fun shearingSound() = shearingSound
}
