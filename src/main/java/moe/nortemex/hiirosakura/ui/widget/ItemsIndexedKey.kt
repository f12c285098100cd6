/*
 * Adapts a key function taking an index and an item into a per-index key by looking the item up in
 * the list.
 */
package moe.nortemex.hiirosakura.ui.widget

import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.level.block.Block

class ItemsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Keyed<Block>>
) : (Int) -> Any {
    /**
     * The index must lie within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
