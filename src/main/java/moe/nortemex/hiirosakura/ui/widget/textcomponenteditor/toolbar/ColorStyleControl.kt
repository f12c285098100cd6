/*
 * Holds a toolbar button for a colour style and a full-screen colour picker. The button draws the
 * current colour on its content and the pending colour on a bar below it. It hands pointer events
 * to a handler that shares a pressed-button state across events. The picker keeps one picked
 * colour that both the channel sliders and the hex field write, and only its confirm button passes
 * that colour to the caller before closing the screen.
 */
package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.StyleProperty
import moe.nortemex.ibukigourd.input.MouseButton
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.closeScreen
import moe.nortemex.ibukigourd.ui.openComposeScreen
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.toComposeColor
import moe.nortemex.nebula.common.color.Color
import androidx.compose.material3.Text as M3Text

/**
 * A colour of the toolbar: a left click applies the pending colour, a middle click picks it, a
 * right click unsets the colour. The content shows the current colour (as its shadow when
 * [isShadow]), the bar under it the pending one.
 */
@Composable
fun ColorStyleControl(
	current: StyleProperty<Color>?,
	pendingColor: Color,
	onPendingColorChange: (Color) -> Unit,
	onApply: () -> Unit,
	onUnset: () -> Unit,
	isShadow: Boolean,
	tooltip: @Composable () -> Unit,
	content: @Composable () -> Unit,
) {
	// Shared with the pointer handler and kept across restarts of its block.
	val pressedButton = remember { mutableStateOf<MouseButton?>(null) }
	// pointerInput restarts only when pendingColor or isShadow changes, so the callbacks are read
	// through these to reach the latest ones without a restart.
	val apply by rememberUpdatedState(onApply)
	val unset by rememberUpdatedState(onUnset)
	val change by rememberUpdatedState(onPendingColorChange)
	val tip by rememberUpdatedState(tooltip)
	// Only a set colour is shown. An unset or null property gives null, so the content keeps its
	// inherited colour and gets no shadow.
	val shown = (current as? StyleProperty.Set)?.value?.toComposeColor()
	Column(
		modifier = Modifier.size(40.dp).clip(CircleShape).plainTooltip(tooltip).pointerInput(pendingColor, isShadow) {
			awaitPointerEventScope {
				// Shadow colours have an alpha of their own, text colours none.
				awaitColorStyleControlPointer({ apply() }, pendingColor, { change(it) }, isShadow, { tip() }, { unset() }, pressedButton)
			}
		},
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// For a text colour, the content is tinted with it. For a shadow colour, the tint is left
		// alone and the bold text gets a shadow in that colour, offset by 3 on both axes.
		CompositionLocalProvider(
			LocalContentColor provides (shown.takeUnless { isShadow } ?: LocalContentColor.current),
			LocalTextStyle provides LocalTextStyle.current.copy(
				fontWeight = FontWeight.Bold,
				shadow = shown.takeIf { isShadow }?.let { Shadow(it, Offset(3f, 3f)) },
			),
		) {
			content()
		}
		// A 20 by 4 dp bar in the pending colour, which is what a left click would apply.
		Box(Modifier.size(20.dp, 4.dp).background(pendingColor.toComposeColor()))
	}
}

/**
 * Opens the colour picker over the current screen, starting at [color]; its confirm hands the
 * picked colour to [onChange]. Without [enabledAlpha] the colour stays opaque.
 */
fun openColorPickerScreen(
	color: Color,
	onChange: (Color) -> Unit,
	enabledAlpha: Boolean,
	tip: @Composable () -> Unit,
) {
	// The picker's state lives in the new screen and is dropped when that screen closes.
	openComposeScreen {
		var picked by remember { mutableStateOf(color) }
		// Kept as separate text so a partly typed value stays in the field; each slider move
		// overwrites it with the formatted picked colour.
		var hex by remember { mutableStateOf(picked.hex(enabledAlpha)) }
		Surface(Modifier.fillMaxSize()) {
			Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
				tip()
				Box(Modifier.size(96.dp, 48.dp).border(1.dp, MaterialTheme.colorScheme.outline).background(picked.toComposeColor()))
				// One slider a channel: alpha (where it may change), red, green, blue.
				listOf("A" to 24, "R" to 16, "G" to 8, "B" to 0).filter { enabledAlpha || it.second != 24 }.forEach { (name, shift) ->
					Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
						M3Text(name)
						// The value is the channel's byte: shift 16 on 0xFF336699 gives 0x33, or
						// 51. Moving the slider to 200 clears bits 16 to 23 and ORs in 200 shl 16,
						// giving 0xFFC86699; toUInt truncates fractional positions.
						Slider(
							value = ((picked.argb shr shift) and 0xFFu).toFloat(),
							onValueChange = {
								picked = Color((picked.argb and (0xFFu shl shift).inv()) or (it.toUInt() shl shift))
								hex = picked.hex(enabledAlpha)
							},
							valueRange = 0f..255f,
							modifier = Modifier.width(360.dp),
						)
					}
				}
				OutlinedTextField(
					hex,
					{ text ->
						hex = text
						// Only exactly 8 or 6 hex digits after an optional leading '#' change
						// picked. Without alpha, "#336699" becomes 0xFF336699. Any other text
						// stays in the field, and picked keeps its last valid colour.
						text.removePrefix("#").takeIf { it.length == (if (enabledAlpha) 8 else 6) }?.toUIntOrNull(16)
							?.let { picked = Color(if (enabledAlpha) it else it or 0xFF000000u) }
					},
					label = { M3Text(if (enabledAlpha) "#AARRGGBB" else "#RRGGBB") },
					singleLine = true,
				)
				Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
					// Cancel closes the screen without calling onChange.
					TextButton(::closeScreen) {
						Text(IGLang.misc.cancel)
					}
					TextButton({
						// onChange receives picked before the screen is closed.
						onChange(picked)
						closeScreen()
					}) {
						Text(IGLang.misc.confirm)
					}
				}
			}
		}
	}
}

/**
 * Without alpha, the top byte is masked off and the result is padded to six digits: 0xFF00A0FF
 * gives "A0FF", which becomes "#00A0FF". With alpha, the full value is padded to eight digits.
 */
private fun Color.hex(withAlpha: Boolean) =
	"#" + (if (withAlpha) argb else argb and 0xFFFFFFu).toString(16).uppercase().padStart(if (withAlpha) 8 else 6, '0')
