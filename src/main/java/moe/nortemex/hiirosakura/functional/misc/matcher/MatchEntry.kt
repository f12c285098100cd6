package moe.nortemex.hiirosakura.functional.misc.matcher

import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireKey
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.network.chat.Component

/**
 * One rule of a matcher. [mode] says whether a target must fit the rule or must not fit it.
 */
interface MatchEntry {

	val mode: MatchMode

	/** The id of the entry kind, written as "type" when the entry is saved. */
	val type: String

	/** The entry kind's name, as shown in the editors. */
	val translateText: Component

	/** The entry's value as text, e.g. the item id or the count range. */
	val asText: Component

	enum class MatchMode { Include, Exclude }

}

/**
 * How a matcher's entries decide together: a target matches when it fits at least one Include
 * entry (or the matcher has none) and none of the Exclude entries. A matcher without entries
 * matches nothing.
 */
internal inline fun <E : MatchEntry> List<E>.matchAll(fits: (E) -> Boolean): Boolean {
	if (isEmpty()) return false
	val (include, exclude) = partition { it.mode == MatchEntry.MatchMode.Include }
	return (include.isEmpty() || include.any(fits)) && exclude.none(fits)
}

/**
 * The matcher's entries as one line, an Exclude entry marked with "!".
 */
internal fun List<MatchEntry>.asText(): Component = Component.literal(joinToString(", ") {
	(if (it.mode == MatchEntry.MatchMode.Exclude) "!" else "") + it.translateText.string + " " + it.asText.string
})

// Writing and reading entries: an object with "type", "mode" and the entry's own fields.

internal fun MatchEntry.serializeEntry(fields: SerializeObject.() -> Unit): SerializeObject {
	val entry = this
	return SerializeObject().apply {
		this["type"] = SerializePrimitive(entry.type)
		this["mode"] = SerializePrimitive(entry.mode.name)
		fields()
	}
}

internal val SerializeObject.mode: MatchEntry.MatchMode
	get() = this["mode"]?.let { MatchEntry.MatchMode.valueOf(it.string) } ?: MatchEntry.MatchMode.Include

internal val SerializeElement.string: String
	get() = checkType { p: SerializePrimitive -> p.value.requireType<String>() }

internal val SerializeElement.int: Int
	get() = checkType { p: SerializePrimitive -> p.value.requireType<Number>().toInt() }

internal fun SerializeObject.string(key: String) = requireKey(key).string

internal fun IntRange.serialization() = SerializeArray().apply {
	add(SerializePrimitive(first))
	add(SerializePrimitive(last))
}

internal val SerializeElement.intRange: IntRange
	get() = checkType { array: SerializeArray -> array[0].int..array[1].int }

/** Reads an array of entries, each by the entry reader [read]. */
internal inline fun <E> SerializeElement.entries(read: (SerializeObject) -> E): List<E> =
	checkType { array: SerializeArray -> array.map { read(it.requireType<SerializeObject>()) } }
