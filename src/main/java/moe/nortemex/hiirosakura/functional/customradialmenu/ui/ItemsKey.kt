/*
 * Maps a list index to whatever key the given function derives from that item.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

class ItemsKey(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
