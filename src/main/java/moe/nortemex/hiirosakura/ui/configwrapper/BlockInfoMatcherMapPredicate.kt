/*
 * Predicate accepting map config nodes whose entry value class equals BlockInfoMatcher; any other
 * node kind, including lists, yields false.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatcher
import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigMap

object BlockInfoMatcherMapPredicate : (ConfigNode) -> Boolean {
	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigMap<*> && it.entryValueType == BlockInfoMatcher::class
	}
}
