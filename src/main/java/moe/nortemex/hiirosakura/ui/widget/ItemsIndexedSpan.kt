/*
 * Adapts a span function taking an index and an item into the (scope, index) form that lazy-grid
 * span callbacks take, fetching the item from the list.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.level.block.Block

class ItemsIndexedSpan(
    private val span: LazyGridItemSpanScope.(Int, Any?) -> GridItemSpan,
    private val items: List<Keyed<Block>>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * it is the item index, and it must be within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, it: Int): GridItemSpan =
        span.invoke(scope, it, items[it])
}
