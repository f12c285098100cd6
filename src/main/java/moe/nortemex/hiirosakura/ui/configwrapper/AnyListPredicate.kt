/*
 * Predicate that accepts a config node only when it is a list declaring Any as its element class.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import moe.nortemex.nebula.config.ConfigNode
import moe.nortemex.nebula.config.item.ConfigList

/**
 * 匹配元素类型为 Any 的列表配置节点
 */
object AnyListPredicate : (ConfigNode) -> Boolean {

	override fun invoke(it: ConfigNode): Boolean {
		return it is ConfigList<*> && it.elementType == Any::class
	}

}
