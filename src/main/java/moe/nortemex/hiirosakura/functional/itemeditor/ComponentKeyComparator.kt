/*
 * Orders data component types by the keys that keyOrUnknown returns from the current registry
 * access, comparing them with compareValues.
 */
package moe.nortemex.hiirosakura.functional.itemeditor

import kotlin.comparisons.compareValues
import moe.nortemex.hiirosakura.util.keyOrUnknown
import moe.nortemex.hiirosakura.util.registryAccess
import net.minecraft.core.component.DataComponentType

class ComponentKeyComparator<T : DataComponentType<*>> : Comparator<T> {


	override fun compare(a: T, b: T): Int {
		// The !! throws if registryAccess is still null when a comparison runs.
		val key1 = a.keyOrUnknown(registryAccess!!)
		val key2 = b.keyOrUnknown(registryAccess!!)
		return compareValues(key1, key2)
	}
}
