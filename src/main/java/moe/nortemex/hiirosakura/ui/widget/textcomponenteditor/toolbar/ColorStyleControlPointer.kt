/*
 * Turns raw presses and releases on a colour style control into clicks: a press stores its button
 * in pressedButton, and the next release clears it and runs that button's action, which is left
 * click, the colour picker for middle, or right click.
 */
package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.isTertiaryPressed
import moe.nortemex.ibukigourd.input.MouseButton
import moe.nortemex.nebula.common.color.Color

internal suspend fun AwaitPointerEventScope.awaitColorStyleControlPointer(
	onLeftClick: () -> Unit,
	pendingColor: Color,
	onPendingColorChange: (Color) -> Unit,
	enabledAlpha: Boolean,
	tip: @Composable () -> Unit,
	onRightClick: () -> Unit,
	pressedButton: MutableState<MouseButton?>,
) {
	while (true) {
		// The Initial pass sees each event before child elements do.
		val event = awaitPointerEvent(PointerEventPass.Initial)
		when (event.type) {
			PointerEventType.Press     -> {
				// When several buttons are down, primary wins over tertiary, then secondary.
				pressedButton.value = when {
					event.buttons.isPrimaryPressed -> MouseButton.LEFT
					event.buttons.isTertiaryPressed -> MouseButton.MIDDLE
					event.buttons.isSecondaryPressed -> MouseButton.RIGHT
					else                           -> null
				}
				event.changes.forEach { it.consume() }
			}

			PointerEventType.Release   -> {
				val button = pressedButton.value
				// Cleared before dispatch, so a release with no recorded press does nothing.
				pressedButton.value = null
				when (button) {
					MouseButton.LEFT   -> onLeftClick()
					MouseButton.MIDDLE -> openColorPickerScreen(pendingColor, onPendingColorChange, enabledAlpha, tip)
					MouseButton.RIGHT  -> onRightClick()
					else               -> {}
				}
				// Consumed so later handlers see the release as already taken.
				event.changes.forEach { it.consume() }
			}
		}
	}
}
