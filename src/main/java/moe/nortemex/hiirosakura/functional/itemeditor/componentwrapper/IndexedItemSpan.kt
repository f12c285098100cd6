/*
 * Adapts a span lambda that needs both index and item into an index-only grid span function by
 * looking the item up in the captured list.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class IndexedItemSpan(
	private val span: LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan,
	private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

	override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
		// The index must be within the list, or the lookup throws.
		return span.invoke(scope, index, items[index])
	}
}
