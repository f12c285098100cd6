package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

/**
 * Adapts an (index, item) key function to the index-only form; the index must lie within items.
 */
class IndexedItemKey(
	private val key: (index: Int, item: Any?) -> Any,
	private val items: List<Any?>
) : Function1<Int, Any> {

	override fun invoke(index: Int): Any {
		return key.invoke(index, items[index])
	}
}
