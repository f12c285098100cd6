/*
 * Predicate accepting a config node only when it is a list whose element class is exactly
 * AutoReplant.Entry.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.hiirosakura.functional.gameplay.AutoReplant
import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigList

object AutoReplantEntryListPredicate : (ConfigNode) -> Boolean {
	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigList<*> && it.elementType == AutoReplant.Entry::class
	}
}
