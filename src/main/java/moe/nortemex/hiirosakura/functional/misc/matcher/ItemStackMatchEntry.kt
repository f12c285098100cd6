/*
 * Defines every kind of rule an item stack can be tested against, and how each is stored. Each
 * kind answers fits from the stack alone, names its kind through type, takes its label from a
 * companion title and gives a one-line summary in asText; mode defaults to Include everywhere.
 * serialization writes kind-specific keys, and the companion's deserialization switches on the
 * stored type string to rebuild the same kind, so the two must change together. Matcher nests a
 * whole ItemStackMatcher, which lets rules be grouped recursively.
 */
package moe.nortemex.hiirosakura.functional.misc.matcher

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.task.executor.ScriptExecutor
import moe.nortemex.hiirosakura.util.asItem
import moe.nortemex.hiirosakura.util.codec.DataComponentTypeCodec
import moe.nortemex.hiirosakura.util.key
import moe.nortemex.hiirosakura.util.serialization
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.serialization.DeserializationException
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Item as McItem
import net.minecraft.core.component.DataComponentType as McDataComponentType
import net.minecraft.world.item.Rarity as McRarity

/**
 * A rule an item stack fits or not. Each kind is a data class, so editors change one field with
 * copy and matchers compare by value.
 */
sealed class ItemStackMatchEntry : MatchEntry {

	/** Whether [stack] fits the rule, before [mode] is applied. */
	abstract fun fits(stack: ItemStack): Boolean

	/** The stack is of [item]. */
	data class Item(val item: McItem, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : ItemStackMatchEntry() {
		override val type get() = "item"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal(item.key.toString())
		/**
		 * Compares the item only, so count and components play no part.
		 */
		override fun fits(stack: ItemStack) = stack.item == item

		companion object {
			/**
			 * This is a getter, so the label comes from HSLang on every read. Being in the
			 * companion, it is available without an entry instance.
			 */
			val title: Component get() = HSLang.itemStackMatcher.entry.item
		}
	}

	/** The stack's count lies in [count]. */
	data class Count(val count: IntRange, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : ItemStackMatchEntry() {
		override val type get() = "count"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal("${count.first}..${count.last}")
		/**
		 * The range is inclusive on both ends: Count(1..16) fits a stack of 16 but not one of 17.
		 * A reversed range such as 5..1 fits no stack but still prints as "5..1".
		 */
		override fun fits(stack: ItemStack) = stack.count in count

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.count
		}
	}

	/** The stack's shown name contains [name], ignoring case. */
	data class Name(val name: String, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : ItemStackMatchEntry() {
		override val type get() = "name"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal(name)
		/**
		 * Checks against the plain string of the hover name. An empty name is contained in every
		 * string, so it fits every stack.
		 */
		override fun fits(stack: ItemStack) = stack.hoverName.string.contains(name, ignoreCase = true)

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.name
		}
	}

	/** The stack is of [rarity]. */
	data class Rarity(val rarity: McRarity, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : ItemStackMatchEntry() {
		override val type get() = "rarity"
		override val translateText: Component get() = title
		/**
		 * The display text is the lowercased enum name, so EPIC shows as "epic"; storage uses the
		 * unchanged name.
		 */
		override val asText: Component get() = Component.literal(rarity.name.lowercase())
		override fun fits(stack: ItemStack) = stack.rarity == rarity

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.rarity
		}
	}

	/**
	 * The stack carries the enchantment whose id is [enchantment] ("minecraft:sharpness"), at a
	 * level in [level] when that is set.
	 */
	data class Enchantment(
		val enchantment: String,
		val level: IntRange? = null,
		override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include,
	) : ItemStackMatchEntry() {
		override val type get() = "enchantment"
		override val translateText: Component get() = title
		override val asText: Component
			get() = Component.literal(enchantment + (level?.let { " ${it.first}..${it.last}" } ?: ""))

		override fun fits(stack: ItemStack): Boolean {
			val enchantments = stack.enchantments
			// Picks the enchantment on the stack whose holder's registeredName equals enchantment.
			// If none is found, the stack does not fit.
			val holder = enchantments.keySet().firstOrNull { it.registeredName == enchantment } ?: return false
			// A null level accepts any level. With level 3..5, an enchantment at level 2 fails
			// while one at level 4 fits.
			return level == null || enchantments.getLevel(holder) in level
		}

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.enchantment
		}
	}

	/** The stack's item is in the item tag [tag] ("minecraft:logs"). */
	data class Tag(val tag: String, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : ItemStackMatchEntry() {
		override val type get() = "tag"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal("#$tag")
		/**
		 * tags is a stream of the item's tag keys, and each key's location is compared as a
		 * string. So tag is stored without the "#" that asText adds.
		 */
		override fun fits(stack: ItemStack) = stack.tags.anyMatch { it.location().toString() == tag }

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.tag
		}
	}

	/** The stack has a component of [componentType] set. */
	data class DataComponentType(
		val componentType: McDataComponentType<*>,
		override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include,
	) : ItemStackMatchEntry() {
		override val type get() = "data_component_type"
		override val translateText: Component get() = title
		override val asText: Component
			get() = Component.literal(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(componentType).toString())

		override fun fits(stack: ItemStack) = stack.has(componentType)

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.dataComponentType
		}
	}

	/** The stack matches the nested [matcher]. */
	data class Matcher(
		val matcher: ItemStackMatcher,
		override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include,
	) : ItemStackMatchEntry() {
		override val type get() = "matcher"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal("(").append(matcher.asText).append(")")
		/**
		 * Recurses into the nested matcher, which combines its own entries. asText wraps the
		 * nested matcher's text in parentheses.
		 */
		override fun fits(stack: ItemStack) = matcher.match(stack)

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.matcher
		}
	}

	/**
	 * [script] run by [ScriptExecutor] returns true. It runs on every match, so keep it short.
	 */
	data class Script(val script: String, override val mode: MatchEntry.MatchMode = MatchEntry.MatchMode.Include) : ItemStackMatchEntry() {
		override val type get() = "script"
		override val translateText: Component get() = title
		override val asText: Component get() = Component.literal(script.lineSequence().first())
		/**
		 * stack is not passed to the executor. Only a result of exactly true fits, so null or any
		 * non-Boolean result counts as not fitting.
		 */
		override fun fits(stack: ItemStack) = ScriptExecutor(script).execute() == true

		companion object {
			val title: Component get() = HSLang.itemStackMatcher.entry.script
		}
	}

	/**
	 * The when is exhaustive over the sealed subclasses, so a new kind will not compile without a
	 * branch here. Each key written here has to match what deserialization reads.
	 */
	fun serialization(): SerializeObject = serializeEntry {
		when (val entry = this@ItemStackMatchEntry) {
			is Item -> this["item"] = entry.item.serialization
			is Count -> this["count"] = entry.count.serialization()
			is Name -> this["name"] = SerializePrimitive(entry.name)
			is Rarity -> this["rarity"] = SerializePrimitive(entry.rarity.name)
			is Enchantment -> {
				this["enchantment"] = SerializePrimitive(entry.enchantment)
				// level is written only when set. deserialization reads a missing key back as
				// null, which means any level.
				entry.level?.let { this["level"] = it.serialization() }
			}
			is Tag -> this["tag"] = SerializePrimitive(entry.tag)
			is DataComponentType -> this["component_type"] = DataComponentTypeCodec.serialization(entry.componentType)
			is Matcher -> this["matcher"] = ItemStackMatcher.serialization(entry.matcher)
			is Script -> this["script"] = SerializePrimitive(entry.script)
		}
	}

	/**
	 * Rarity goes through valueOf, which is case-sensitive and throws IllegalArgumentException for
	 * a name that is not a Rarity constant. Failures in a nested component type or matcher are
	 * rethrown by getOrThrow, and an unknown type throws DeserializationException with that type.
	 */
	companion object {
		/** Reads an entry written by [serialization]; throws when it does not fit. */
		fun deserialization(data: SerializeObject): ItemStackMatchEntry = when (val type = data.string("type")) {
			"item" -> Item(data.requireKey("item").asItem, data.mode)
			"count" -> Count(data.requireKey("count").intRange, data.mode)
			"name" -> Name(data.string("name"), data.mode)
			"rarity" -> Rarity(McRarity.valueOf(data.string("rarity")), data.mode)
			"enchantment" -> Enchantment(data.string("enchantment"), data["level"]?.intRange, data.mode)
			"tag" -> Tag(data.string("tag"), data.mode)
			"data_component_type" ->
				DataComponentType(DataComponentTypeCodec.deserialization(data.requireKey("component_type")).getOrThrow(), data.mode)
			"matcher" -> Matcher(ItemStackMatcher.deserialization(data.requireKey("matcher")).getOrThrow(), data.mode)
			"script" -> Script(data.string("script"), data.mode)
			else -> throw DeserializationException("Unknown item stack match entry: $type")
		}
	}

}
