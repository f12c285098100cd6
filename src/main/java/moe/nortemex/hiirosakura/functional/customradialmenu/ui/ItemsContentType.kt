/*
 * Turns an item-based content-type function into an index-based lookup on a fixed list. An index
 * outside the list throws.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

class ItemsContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
