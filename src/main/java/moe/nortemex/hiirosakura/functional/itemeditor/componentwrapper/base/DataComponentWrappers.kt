/*
 * Maps each data component type to the composable editor that the item editor draws for it, and
 * uses a generic tree editor for types that have none. init fills a private HashMap through
 * register, and register's single type parameter ties each DataComponentType<T> to a
 * DataComponentWrapper<T>. DataComponentWrapper looks up the type during composition and forwards
 * the value, modifier, remove action and change callback. init must run before the first lookup,
 * because until then the map is empty and every type gets the fallback.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.util.keyOrUnknown
import moe.nortemex.nebula.common.api.Initializable
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.DataComponents

/**
 * The item editor's data component editors, by component type.
 */
object DataComponentWrappers : Initializable {

	/**
	 * Written only by register and read only by DataComponentWrapper. The wildcards drop T, which
	 * is why the read below has to cast.
	 */
	private val wrappers = HashMap<DataComponentType<*>, DataComponentWrapper<*>>()

	/**
	 * The shared T makes the type and the wrapper agree at compile time; for example,
	 * MAX_STACK_SIZE carries an Int, so it can only take a DataComponentWrapper<Int>. Registering
	 * the same type twice keeps the later wrapper, because the map assignment overwrites the
	 * earlier entry.
	 */
	private fun <T> register(type: DataComponentType<T>, wrapper: DataComponentWrapper<T>) {
		wrappers[type] = wrapper
	}

	/**
	 * Each line pairs a vanilla component type with its wrapper object. A component type with no
	 * line here is still edited, through DefaultComponentWrapper. The order of the lines only
	 * matters if a type appears twice.
	 */
	override fun init() {
		register(DataComponents.MAX_STACK_SIZE, MaxStackSizeWrapper)
		register(DataComponents.MAX_DAMAGE, MaxDamageWrapper)
		register(DataComponents.DAMAGE, DamageWrapper)
		register(DataComponents.REPAIR_COST, RepairCostWrapper)
		register(DataComponents.OMINOUS_BOTTLE_AMPLIFIER, OminousBottleAmplifierWrapper)
		register(DataComponents.ENCHANTABLE, EnchantableWrapper)
		register(DataComponents.DYED_COLOR, DyedColorWrapper)
		register(DataComponents.MAP_COLOR, MapColorWrapper)
		register(DataComponents.POTION_DURATION_SCALE, PotionDurationScaleWrapper)
		register(DataComponents.MINIMUM_ATTACK_CHARGE, MinimumAttackChargeWrapper)
		register(DataComponents.USE_COOLDOWN, UseCooldownWrapper)
		register(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, EnchantmentGlintOverrideWrapper)
		register(DataComponents.CUSTOM_NAME, CustomNameWrapper)
		register(DataComponents.ITEM_NAME, ItemNameWrapper)
		register(DataComponents.LORE, LoreWrapper)
		register(DataComponents.ITEM_MODEL, ItemModelWrapper)
		register(DataComponents.TOOLTIP_STYLE, TooltipStyleWrapper)
		register(DataComponents.NOTE_BLOCK_SOUND, NoteBlockSoundWrapper)
		register(DataComponents.RARITY, RarityWrapper)
		register(DataComponents.ENCHANTMENTS, EnchantmentsWrapper)
		register(DataComponents.STORED_ENCHANTMENTS, StoredEnchantmentsWrapper)
		register(DataComponents.UNBREAKABLE, UnbreakableWrapper)
		register(DataComponents.CREATIVE_SLOT_LOCK, CreativeSlotLockWrapper)
		register(DataComponents.INTANGIBLE_PROJECTILE, IntangibleProjectileWrapper)
		register(DataComponents.GLIDER, GliderWrapper)
		register(DataComponents.FOOD, FoodWrapper)
		register(DataComponents.ATTRIBUTE_MODIFIERS, AttributeModifiersWrapper)
		register(DataComponents.BREAK_SOUND, BreakSoundWrapper)
		register(DataComponents.TOOLTIP_DISPLAY, TooltipDisplayWrapper)
		register(DataComponents.BANNER_PATTERNS, BannerPatternsWrapper)
		register(DataComponents.DAMAGE_RESISTANT, DamageResistantWrapper)
		register(DataComponents.EQUIPPABLE, EquippableWrapper)
		register(DataComponents.REPAIRABLE, RepairableWrapper)
		register(DataComponents.TOOL, ToolWrapper)
		register(DataComponents.WEAPON, WeaponWrapper)
		register(DataComponents.SWING_ANIMATION, SwingAnimationWrapper)
		register(DataComponents.USE_EFFECTS, UseEffectsWrapper)
		register(DataComponents.ATTACK_RANGE, AttackRangeWrapper)
		register(DataComponents.DAMAGE_TYPE, DamageTypeWrapper)
		register(DataComponents.CONSUMABLE, ConsumableWrapper)
		register(DataComponents.KINETIC_WEAPON, KineticWeaponWrapper)
		register(DataComponents.PIERCING_WEAPON, PiercingWeaponWrapper)
		register(DataComponents.FIREWORKS, FireworksWrapper)
		register(DataComponents.FIREWORK_EXPLOSION, FireworkExplosionWrapper)
		register(DataComponents.BASE_COLOR, BaseColorWrapper)
		register(DataComponents.WOLF_COLLAR, WolfCollarWrapper)
		register(DataComponents.TROPICAL_FISH_BASE_COLOR, TropicalFishBaseColorWrapper)
		register(DataComponents.TROPICAL_FISH_PATTERN_COLOR, TropicalFishPatternColorWrapper)
		register(DataComponents.CAT_COLLAR, CatCollarWrapper)
		register(DataComponents.SHEEP_COLOR, SheepColorWrapper)
		register(DataComponents.SHULKER_COLOR, ShulkerColorWrapper)
		register(DataComponents.LODESTONE_TRACKER, LodestoneTrackerWrapper)
	}

	/**
	 * The editor of [type]'s component [value]; a type with none of its own is edited as a tree
	 * ([DefaultComponentWrapper]).
	 */
	@Composable
	fun DataComponentWrapper(type: DataComponentType<*>, value: Any, modifier: Modifier, remove: () -> Unit, onValueChange: (Any?) -> Unit) {
		// The cast to DataComponentWrapper<Any> is unchecked. It relies on register storing only
		// matching pairs, so value is the T that the wrapper expects. A null lookup chooses
		// DefaultComponentWrapper, which receives the type itself, while a registered wrapper
		// receives the type's key from keyOrUnknown. onValueChange, typed (Any?) -> Unit, is
		// accepted where (Any) -> Unit is expected because function parameters are contravariant.
		@Suppress("UNCHECKED_CAST")
		when (val wrapper = wrappers[type] as DataComponentWrapper<Any>?) {
			null -> DefaultComponentWrapper(type as DataComponentType<Any>, value, modifier, remove, onValueChange)
			else -> wrapper.wrapper(type.keyOrUnknown, value, modifier, remove, onValueChange)
		}
	}

}
