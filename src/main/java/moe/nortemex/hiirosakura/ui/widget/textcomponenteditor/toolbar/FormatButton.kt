package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.StyleProperty
import moe.nortemex.ibukigourd.input.MouseButton
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

/**
 * A format of the toolbar: a left click toggles it, a right click unsets it. It shows checked when
 * the format is on, faded when unset, and in the tertiary colour when [current] is null (the
 * selection is mixed).
 */
@Composable
fun FormatButton(
	current: StyleProperty<Boolean>?,
	onToggle: () -> Unit,
	onUnset: () -> Unit,
	tooltip: @Composable () -> Unit,
	content: @Composable () -> Unit,
) {
	val pressedButton = remember { mutableStateOf<MouseButton?>(null) }
	val toggle by rememberUpdatedState(onToggle)
	val unset by rememberUpdatedState(onUnset)
	IconToggleButton(
		checked = current == StyleProperty.Set(true),
		onCheckedChange = { toggle() },
		modifier = Modifier.plainTooltip(tooltip).pointerInput(Unit) {
			// This pointer block never restarts, so it reaches the callbacks through the updated
			// states above.
			awaitPointerEventScope { awaitFormatButtonPointer({ toggle() }, { unset() }, pressedButton) }
		},
		colors = IconButtonDefaults.iconToggleButtonColors(
			contentColor = when (current) {
				// A null value means the selection is mixed. It gets its own colour so it is not
				// mistaken for off or unset.
				null -> MaterialTheme.colorScheme.tertiary
				StyleProperty.Unset -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
				else -> MaterialTheme.colorScheme.onSurface
			},
			checkedContentColor = MaterialTheme.colorScheme.primary,
		),
	) {
		content()
	}
}
