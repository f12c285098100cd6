// Stand-in for Minecraft's built-in registries (the host, not rebuilt), filled with a few vanilla
// entries of each kind at first use.
package net.minecraft.core.registries

import net.minecraft.core.DefaultedRegistry
import net.minecraft.core.Registry
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.DataComponents
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents
import net.minecraft.world.damagesource.DamageType
import net.minecraft.world.damagesource.DamageTypes
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BannerPattern
import net.minecraft.world.level.block.entity.BannerPatterns

object BuiltInRegistries {
    @JvmField val BLOCK = DefaultedRegistry<Block>("block", Identifier.parse("air"))
    @JvmField val ITEM = DefaultedRegistry<Item>("item", Identifier.parse("air"))
    @JvmField val ENTITY_TYPE = DefaultedRegistry<EntityType<*>>("entity_type", Identifier.parse("pig"))
    @JvmField val DATA_COMPONENT_TYPE = Registry<DataComponentType<*>>("data_component_type")
    @JvmField val SOUND_EVENT = Registry<SoundEvent>("sound_event")
    @JvmField val ATTRIBUTE = Registry<Attribute>("attribute")

    /** In the game a registry of the level's; the stand-in keeps it with the built-in ones. */
    @JvmField val ENCHANTMENT = Registry<Enchantment>("enchantment")

    @JvmField val MOB_EFFECT = Registry<MobEffect>("mob_effect")
    // The game loads these two from data; the stand-in keeps a few vanilla ones here.
    @JvmField val DAMAGE_TYPE = Registry<DamageType>("damage_type")
    @JvmField val BANNER_PATTERN = Registry<BannerPattern>("banner_pattern")

    /** Each registry by its name. */
    val byName: Map<String, Registry<*>> get() = listOf(BLOCK, ITEM, ENTITY_TYPE, DATA_COMPONENT_TYPE, SOUND_EVENT, ATTRIBUTE, ENCHANTMENT, MOB_EFFECT, DAMAGE_TYPE, BANNER_PATTERN).associateBy { it.name }

    init {
        Blocks.AIR
        Items.AIR
        EntityType.PIG
        DataComponents.CUSTOM_NAME
        SoundEvents.EMPTY
        Attributes.ARMOR
        Enchantments.SHARPNESS
        MobEffects.SPEED
        DamageTypes.GENERIC
        BannerPatterns.BASE
    }
}
