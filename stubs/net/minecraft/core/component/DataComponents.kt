// Stand-in for Minecraft's vanilla data component types (the host, not rebuilt): those the item
// editor edits and an item stack is read through, registered under their vanilla ids, each with
// the stand-in's value codec.
package net.minecraft.core.component

import kotlin.reflect.typeOf
import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent
import net.minecraft.util.Unit
import net.minecraft.util.ValueCodec
import net.minecraft.world.damagesource.DamageType
import net.minecraft.world.food.FoodProperties
import net.minecraft.world.item.DyeColor
import net.minecraft.world.item.Rarity
import net.minecraft.world.item.component.AttackRange
import net.minecraft.world.item.component.Consumable
import net.minecraft.world.item.component.CustomModelData
import net.minecraft.world.item.component.DamageResistant
import net.minecraft.world.item.component.DyedItemColor
import net.minecraft.world.item.component.FireworkExplosion
import net.minecraft.world.item.component.Fireworks
import net.minecraft.world.item.component.ItemAttributeModifiers
import net.minecraft.world.item.component.ItemLore
import net.minecraft.world.item.component.KineticWeapon
import net.minecraft.world.item.component.LodestoneTracker
import net.minecraft.world.item.component.MapItemColor
import net.minecraft.world.item.component.OminousBottleAmplifier
import net.minecraft.world.item.component.PiercingWeapon
import net.minecraft.world.item.component.SwingAnimation
import net.minecraft.world.item.component.Tool
import net.minecraft.world.item.component.TooltipDisplay
import net.minecraft.world.item.component.UseCooldown
import net.minecraft.world.item.component.UseEffects
import net.minecraft.world.item.component.Weapon
import net.minecraft.world.item.enchantment.Enchantable
import net.minecraft.world.item.enchantment.ItemEnchantments
import net.minecraft.world.item.enchantment.Repairable
import net.minecraft.world.item.equipment.Equippable
import net.minecraft.world.level.block.entity.BannerPatternLayers

/**
 * Registers each component type in the built-in data component type registry under its id when the
 * object first loads, giving each a codec built from its Kotlin type.
 */
object DataComponents {
    /**
     * Every type gets a non-null codec here, so codecOrThrow never throws for these types. In the
     * game some types, such as creative_slot_lock, have no persistent codec, and codecOrThrow
     * throws for them.
     */
    private inline fun <reified T> register(id: String): DataComponentType<T> =
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(Identifier.parse(id), DataComponentType(ValueCodec<T>(typeOf<T>())))

    @JvmField val MAX_STACK_SIZE = register<Int>("max_stack_size")
    @JvmField val MAX_DAMAGE = register<Int>("max_damage")
    @JvmField val DAMAGE = register<Int>("damage")
    @JvmField val UNBREAKABLE = register<Unit>("unbreakable")
    @JvmField val CUSTOM_NAME = register<Component>("custom_name")
    @JvmField val ITEM_NAME = register<Component>("item_name")
    @JvmField val ITEM_MODEL = register<Identifier>("item_model")
    @JvmField val LORE = register<ItemLore>("lore")
    @JvmField val RARITY = register<Rarity>("rarity")
    @JvmField val ENCHANTMENTS = register<ItemEnchantments>("enchantments")
    @JvmField val REPAIR_COST = register<Int>("repair_cost")
    @JvmField val CREATIVE_SLOT_LOCK = register<Unit>("creative_slot_lock")
    @JvmField val ENCHANTMENT_GLINT_OVERRIDE = register<Boolean>("enchantment_glint_override")
    @JvmField val INTANGIBLE_PROJECTILE = register<Unit>("intangible_projectile")
    @JvmField val FOOD = register<FoodProperties>("food")
    @JvmField val CONSUMABLE = register<Consumable>("consumable")
    @JvmField val USE_COOLDOWN = register<UseCooldown>("use_cooldown")
    @JvmField val DAMAGE_RESISTANT = register<DamageResistant>("damage_resistant")
    @JvmField val TOOL = register<Tool>("tool")
    @JvmField val WEAPON = register<Weapon>("weapon")
    @JvmField val ATTACK_RANGE = register<AttackRange>("attack_range")
    @JvmField val ENCHANTABLE = register<Enchantable>("enchantable")
    @JvmField val EQUIPPABLE = register<Equippable>("equippable")
    @JvmField val REPAIRABLE = register<Repairable>("repairable")
    @JvmField val GLIDER = register<Unit>("glider")
    @JvmField val TOOLTIP_STYLE = register<Identifier>("tooltip_style")
    @JvmField val STORED_ENCHANTMENTS = register<ItemEnchantments>("stored_enchantments")
    @JvmField val DYED_COLOR = register<DyedItemColor>("dyed_color")
    @JvmField val MAP_COLOR = register<MapItemColor>("map_color")
    @JvmField val POTION_DURATION_SCALE = register<Float>("potion_duration_scale")
    @JvmField val MINIMUM_ATTACK_CHARGE = register<Float>("minimum_attack_charge")
    @JvmField val DAMAGE_TYPE = register<Holder<DamageType>>("damage_type")
    @JvmField val ATTRIBUTE_MODIFIERS = register<ItemAttributeModifiers>("attribute_modifiers")
    @JvmField val TOOLTIP_DISPLAY = register<TooltipDisplay>("tooltip_display")
    @JvmField val USE_EFFECTS = register<UseEffects>("use_effects")
    @JvmField val SWING_ANIMATION = register<SwingAnimation>("swing_animation")
    @JvmField val KINETIC_WEAPON = register<KineticWeapon>("kinetic_weapon")
    @JvmField val PIERCING_WEAPON = register<PiercingWeapon>("piercing_weapon")
    @JvmField val OMINOUS_BOTTLE_AMPLIFIER = register<OminousBottleAmplifier>("ominous_bottle_amplifier")
    @JvmField val FIREWORK_EXPLOSION = register<FireworkExplosion>("firework_explosion")
    @JvmField val FIREWORKS = register<Fireworks>("fireworks")
    @JvmField val NOTE_BLOCK_SOUND = register<Identifier>("note_block_sound")
    @JvmField val BANNER_PATTERNS = register<BannerPatternLayers>("banner_patterns")
    @JvmField val BASE_COLOR = register<DyeColor>("base_color")
    @JvmField val LODESTONE_TRACKER = register<LodestoneTracker>("lodestone_tracker")
    @JvmField val BREAK_SOUND = register<Holder<SoundEvent>>("break_sound")
    @JvmField val CUSTOM_MODEL_DATA = register<CustomModelData>("custom_model_data")
    @JvmField val WOLF_COLLAR = register<DyeColor>("wolf/collar")
    @JvmField val CAT_COLLAR = register<DyeColor>("cat/collar")
    @JvmField val SHEEP_COLOR = register<DyeColor>("sheep/color")
    @JvmField val SHULKER_COLOR = register<DyeColor>("shulker/color")
    @JvmField val TROPICAL_FISH_BASE_COLOR = register<DyeColor>("tropical_fish/base_color")
    @JvmField val TROPICAL_FISH_PATTERN_COLOR = register<DyeColor>("tropical_fish/pattern_color")
}
