/*
 * Keeps the radial menu's current page as snapshot state, so readers recompose when it changes.
 * Outside this module, clampPageIndex is the only way to change it.
 */
package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * 环形菜单状态，持有当前页码并提供相关操作。
 */
@Stable
class RadialMenuState(
	currentPageIndex: Int = 0,
) {
	var currentPageIndex: Int by mutableIntStateOf(currentPageIndex)
		internal set

	/** 将页码钳制到合法范围 */
	fun clampPageIndex(pageCount: Int) {
		// For example, index 3 with pageCount 2 becomes 1, and a pageCount of 0 or less gives 0.
		currentPageIndex = currentPageIndex.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
	}
}
