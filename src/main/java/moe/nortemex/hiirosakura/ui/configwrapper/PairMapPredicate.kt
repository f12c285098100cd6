/*
 * Accepts map config nodes whose value class is Pair; type arguments are not compared, only the
 * class.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigMap

object PairMapPredicate : (ConfigNode) -> Boolean {
	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigMap<*> && it.entryValueType == Pair::class
	}
}
