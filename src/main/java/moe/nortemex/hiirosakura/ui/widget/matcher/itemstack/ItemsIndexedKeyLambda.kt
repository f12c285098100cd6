/*
 * Turns an (index, item) key function into an index-only one.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

class ItemsIndexedKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
