/*
 * Turns a key function of (index, item) into a lookup by index alone, reading the item from the
 * list.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
