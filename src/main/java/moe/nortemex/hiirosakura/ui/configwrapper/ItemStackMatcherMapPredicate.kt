/*
 * Predicate accepting map config nodes whose entry value class equals ItemStackMatcher; a subclass
 * of ItemStackMatcher compares unequal and is rejected.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigMap

object ItemStackMatcherMapPredicate : (ConfigNode) -> Boolean {
	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigMap<*> && it.entryValueType == ItemStackMatcher::class
	}
}
