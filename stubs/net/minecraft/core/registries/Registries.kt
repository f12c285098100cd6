// Stand-in for Minecraft's registry keys (the host, not rebuilt): each registry by its id.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.core.component.DataComponentType
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.damagesource.DamageType
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.item.Item
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BannerPattern

/**
 * Holds only these eleven registry keys, each a minecraft-namespace id under the root registry;
 * Minecraft's own Registries class declares many more.
 */
object Registries {
    private fun <T> key(id: String): ResourceKey<Registry<T>> = ResourceKey.createRegistryKey(Identifier("minecraft", id))

    @JvmField val BLOCK = key<Block>("block")
    @JvmField val ITEM = key<Item>("item")
    @JvmField val ENTITY_TYPE = key<EntityType<*>>("entity_type")
    @JvmField val DATA_COMPONENT_TYPE = key<DataComponentType<*>>("data_component_type")
    @JvmField val SOUND_EVENT = key<SoundEvent>("sound_event")
    @JvmField val ATTRIBUTE = key<Attribute>("attribute")
    @JvmField val ENCHANTMENT = key<Enchantment>("enchantment")
    @JvmField val MOB_EFFECT = key<MobEffect>("mob_effect")
    @JvmField val DAMAGE_TYPE = key<DamageType>("damage_type")
    @JvmField val BANNER_PATTERN = key<BannerPattern>("banner_pattern")
    @JvmField val DIMENSION = key<Level>("dimension")
}
