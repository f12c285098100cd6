/*
 * Turns pointer presses and releases on a format button into left- or right-click callbacks. The
 * button seen at Press is stored in the shared pressedButton state, and the next Release reads it
 * to choose which callback to fire.
 */
package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import moe.nortemex.ibukigourd.input.MouseButton

/**
 * 处理格式按钮的指针事件：
 * - 左键  -> [onLeftClick]
 * - 右键  -> [onRightClick]
 * - 在 [PointerEventPass.Initial] 阶段处理并消费按下与松开事件。
 */
internal suspend fun AwaitPointerEventScope.awaitFormatButtonPointer(
	onLeftClick: () -> Unit,
	onRightClick: () -> Unit,
	pressedButton: MutableState<MouseButton?>,
) {
	// Runs until the surrounding pointer-input coroutine is cancelled. Event types other than
	// Press and Release are ignored and left unconsumed.
	while (true) {
		val event = awaitPointerEvent(PointerEventPass.Initial)
		when (event.type) {
			PointerEventType.Press -> {
				// If both buttons are down, primary wins. Any other button stores null, so its
				// release fires no callback.
				pressedButton.value = when {
					event.buttons.isPrimaryPressed   -> MouseButton.LEFT
					event.buttons.isSecondaryPressed -> MouseButton.RIGHT
					else                             -> null
				}
				// Consumed in the Initial pass, before the Main and Final passes run.
				event.changes.forEach { it.consume() }
			}
			PointerEventType.Release -> {
				val button = pressedButton.value
				// Cleared before the callback runs, so a second Release with no new Press does
				// nothing.
				pressedButton.value = null
				when (button) {
					MouseButton.LEFT  -> onLeftClick()
					MouseButton.RIGHT -> onRightClick()
					else              -> Unit
				}
				event.changes.forEach { it.consume() }
			}
		}
	}
}
