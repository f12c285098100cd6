/*
 * Turns a key(index, item) function into an index-only lookup; out-of-range indices throw before
 * key runs.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

/**
 * 将索引映射为 key(index, items[index])。
 */
class IndexedItemKey(
	private val key: (Int, Any?) -> Any?,
	private val items: List<Any?>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = key(index, items[index])
}
