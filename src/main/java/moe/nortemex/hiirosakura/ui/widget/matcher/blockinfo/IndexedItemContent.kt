/*
 * Content-type lookup returning null for every index, though an out-of-range index still throws.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

/**
 * 按索引取出条目，内容类型始终为 null。
 */
class IndexedItemContent(private val items: List<Any?>) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
