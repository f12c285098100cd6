/*
 * Predicate accepting list config nodes whose element class equals ChainDoorsRule; the
 * star-projected is-check comes first, so non-list nodes return false.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.hiirosakura.functional.gameplay.chaindoors.ChainDoorsRule
import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigList

object ChainDoorsRuleListPredicate : (ConfigNode) -> Boolean {
	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigList<*> && it.elementType == ChainDoorsRule::class
	}
}
