/*
 * Creates a RadialMenuState once and remembers it. The initial page is read only on first
 * composition, so later values passed for currentPageIndex are ignored.
 */
@file:JvmName("RadialMenuStateKt")

package moe.nortemex.hiirosakura.ui.widget.radialmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 创建并记忆一个 [RadialMenuState]。
 *
 * @param currentPageIndex 初始页码，默认 0
 */
@Composable
fun rememberRadialMenuState(
	currentPageIndex: Int = 0,
): RadialMenuState {
	return remember { RadialMenuState(currentPageIndex) }
}
