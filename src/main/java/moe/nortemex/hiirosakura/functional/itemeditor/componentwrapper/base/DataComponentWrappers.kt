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

	private val wrappers = HashMap<DataComponentType<*>, DataComponentWrapper<*>>()

	private fun <T> register(type: DataComponentType<T>, wrapper: DataComponentWrapper<T>) {
		wrappers[type] = wrapper
	}

	override fun init() {
		register(DataComponents.MAX_STACK_SIZE, DataComponentWrappersInit2)
		register(DataComponents.MAX_DAMAGE, DataComponentWrappersInit4)
		register(DataComponents.DAMAGE, DataComponentWrappersInit6)
		register(DataComponents.REPAIR_COST, DataComponentWrappersInit8)
		register(DataComponents.OMINOUS_BOTTLE_AMPLIFIER, DataComponentWrappersInit10)
		register(DataComponents.ENCHANTABLE, DataComponentWrappersInit12)
		register(DataComponents.DYED_COLOR, DataComponentWrappersInit14)
		register(DataComponents.MAP_COLOR, DataComponentWrappersInit16)
		register(DataComponents.POTION_DURATION_SCALE, DataComponentWrappersInit18)
		register(DataComponents.MINIMUM_ATTACK_CHARGE, DataComponentWrappersInit20)
		register(DataComponents.USE_COOLDOWN, DataComponentWrappersInit22)
		register(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, DataComponentWrappersInit24)
		register(DataComponents.CUSTOM_NAME, DataComponentWrappersInit26)
		register(DataComponents.ITEM_NAME, DataComponentWrappersInit28)
		register(DataComponents.LORE, DataComponentWrappersInit30)
		register(DataComponents.ITEM_MODEL, DataComponentWrappersInit32)
		register(DataComponents.TOOLTIP_STYLE, DataComponentWrappersInit34)
		register(DataComponents.NOTE_BLOCK_SOUND, DataComponentWrappersInit36)
		register(DataComponents.RARITY, DataComponentWrappersInit38)
		register(DataComponents.ENCHANTMENTS, DataComponentWrappersInit40)
		register(DataComponents.STORED_ENCHANTMENTS, DataComponentWrappersInit42)
		register(DataComponents.UNBREAKABLE, DataComponentWrappersInit44)
		register(DataComponents.CREATIVE_SLOT_LOCK, DataComponentWrappersInit46)
		register(DataComponents.INTANGIBLE_PROJECTILE, DataComponentWrappersInit48)
		register(DataComponents.GLIDER, DataComponentWrappersInit50)
		register(DataComponents.FOOD, DataComponentWrappersInit52)
		register(DataComponents.ATTRIBUTE_MODIFIERS, DataComponentWrappersInit54)
		register(DataComponents.BREAK_SOUND, DataComponentWrappersInit56)
		register(DataComponents.TOOLTIP_DISPLAY, DataComponentWrappersInit58)
		register(DataComponents.BANNER_PATTERNS, DataComponentWrappersInit60)
		register(DataComponents.DAMAGE_RESISTANT, DataComponentWrappersInit62)
		register(DataComponents.EQUIPPABLE, DataComponentWrappersInit64)
		register(DataComponents.REPAIRABLE, DataComponentWrappersInit66)
		register(DataComponents.TOOL, DataComponentWrappersInit68)
		register(DataComponents.WEAPON, DataComponentWrappersInit70)
		register(DataComponents.SWING_ANIMATION, DataComponentWrappersInit72)
		register(DataComponents.USE_EFFECTS, DataComponentWrappersInit74)
		register(DataComponents.ATTACK_RANGE, DataComponentWrappersInit76)
		register(DataComponents.DAMAGE_TYPE, DataComponentWrappersInit78)
		register(DataComponents.CONSUMABLE, DataComponentWrappersInit80)
		register(DataComponents.KINETIC_WEAPON, DataComponentWrappersInit82)
		register(DataComponents.PIERCING_WEAPON, DataComponentWrappersInit84)
		register(DataComponents.FIREWORKS, DataComponentWrappersInit86)
		register(DataComponents.FIREWORK_EXPLOSION, DataComponentWrappersInit88)
		register(DataComponents.BASE_COLOR, DataComponentWrappersInit90)
		register(DataComponents.WOLF_COLLAR, DataComponentWrappersInit92)
		register(DataComponents.TROPICAL_FISH_BASE_COLOR, DataComponentWrappersInit94)
		register(DataComponents.TROPICAL_FISH_PATTERN_COLOR, DataComponentWrappersInit96)
		register(DataComponents.CAT_COLLAR, DataComponentWrappersInit98)
		register(DataComponents.SHEEP_COLOR, DataComponentWrappersInit100)
		register(DataComponents.SHULKER_COLOR, DataComponentWrappersInit102)
		register(DataComponents.LODESTONE_TRACKER, DataComponentWrappersInit106)
	}

	/**
	 * The editor of [type]'s component [value]; a type with none of its own is edited as a tree
	 * ([DefaultComponentWrapper]).
	 */
	@Composable
	fun DataComponentWrapper(type: DataComponentType<*>, value: Any, modifier: Modifier, remove: () -> Unit, onValueChange: (Any?) -> Unit) {
		@Suppress("UNCHECKED_CAST")
		when (val wrapper = wrappers[type] as DataComponentWrapper<Any>?) {
			null -> DefaultComponentWrapper(type as DataComponentType<Any>, value, modifier, remove, onValueChange)
			else -> wrapper.wrapper(type.keyOrUnknown, value, modifier, remove, onValueChange)
		}
	}

}
