package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentWrappers
import net.minecraft.core.component.DataComponentType

/**
 * Lazy list item that shows the editor of one data component; types missing from the map render nothing.
 */
class ComponentItemContent(private val items: List<DataComponentType<*>>, private val components: ObservableDataComponentMap) {

	/**
	 * Runs once per visible row; the item count given to the list must not exceed items.size or
	 * the lookup below throws.
	 */
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		val type = items[index]
		val component = components.get(type)
		if (component != null)
			// Remove and update callbacks are remembered per map and type, so recomposing the row
			// keeps the same lambda instances instead of building new ones.
			DataComponentWrappers.DataComponentWrapper(
				type,
				component,
				Modifier,
				remember(components, type) { components.componentRemove(type) },
				remember(components, type) { components.componentUpdate(type) }
			)
	}
}
