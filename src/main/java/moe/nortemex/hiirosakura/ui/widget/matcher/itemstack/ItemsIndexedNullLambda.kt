/*
 * Maps every index to null after reading items[index].
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

class ItemsIndexedNullLambda(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null.also { items[index] }
}
