/*
 * Builds a Compose editor screen from a formatting toolbar, an editable text field and a preview
 * panel, all driven by one RichTextEditorState. The text field displays the state's text through
 * its output transformation, and its Ctrl shortcuts call the same applyToggle function imported
 * from the toolbar package. The preview panel records its own bounds after each layout, converts
 * them to Minecraft GUI units and stores them in a mutable state. A LaunchedEffect coroutine reads
 * that state through runRichTextEditorPreviewLoop.
 */
package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.widget.OutlinedLabelBox
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar.PropertyToggle
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar.RichTextEditorToolbar
import moe.nortemex.hiirosakura.ui.widget.textcomponenteditor.toolbar.applyToggle
import moe.nortemex.ibukigourd.mod.config.IGConfig
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.skia.LocalSkiaSurface
import moe.nortemex.ibukigourd.util.mc
import moe.nortemex.nebula.common.color.Color
import moe.nortemex.nebula.common.color.Colors

@Composable
fun RichTextEditor(
	state: RichTextEditorState = remember { RichTextEditorState() },
	enabledPreviewRender: Boolean = true,
	previewDefaultColor: Color = if (IGConfig.Gui.Theme.lightMode) Colors.BLACK else Colors.WHITE,
	modifier: Modifier = Modifier,
) {
	// After the fixed spacers, the two weighted children split the remaining height 1 : 1.25, so
	// the text field gets about 44% and the preview about 56%.
	Column(modifier = modifier.fillMaxSize()) {
		RichTextEditorToolbar(state = state, modifier = Modifier.fillMaxWidth())

		Spacer(modifier = Modifier.height(8.dp))

		OutlinedTextField(
			state = state.textState,
			textStyle = TextStyle(
				color = MaterialTheme.colorScheme.onSurface,
			),
			outputTransformation = state.outputTransformation,
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f)
				.richTextEditor(state),
		)

		Spacer(modifier = Modifier.height(12.dp))

		OutlinedLabelBox(
			label = richTextEditorLabel(),
			modifier = Modifier
				.weight(1.25f)
				.fillMaxWidth(),
		) {
			Box(
				modifier = Modifier.fillMaxSize(),
				contentAlignment = Alignment.Center
			) {
				// Preview area in Minecraft GUI coordinates, updated once the spacer below is laid out
				val target = remember { mutableStateOf<Rect?>(null) }
				// The Skia surface comes from the composition local, so the preview loop uses
				// whichever surface the enclosing tree provides.
				val surface = LocalSkiaSurface.current
				// Restarts when the Skia surface, the preview flag, the state or the default colour
				// changes. The target is passed as its state so the running effect reads the latest
				// rectangle without being relaunched on every layout pass.
				LaunchedEffect(surface, enabledPreviewRender, state, previewDefaultColor) {
					runRichTextEditorPreviewLoop(
						enabledPreviewRender = enabledPreviewRender,
						surface = surface,
						area = target,
						state = state,
						previewDefaultColor = previewDefaultColor.argb.toInt()
					)
				}
				// This spacer fills the centred box, so its bounds match the preview area. It
				// updates the target after every layout pass, including moves, and it is still
				// null before the first pass.
				Spacer(
					modifier = Modifier
						.fillMaxSize()
						.onGloballyPositioned { layoutCoordinates ->
							target.value = layoutCoordinates.rectInMcWindow()
						}
				)
			}
		}
	}
}

/**
 * Ctrl+B, Ctrl+I and Ctrl+U toggle bold, italic and underline, as the toolbar's buttons do.
 */
fun Modifier.richTextEditor(state: RichTextEditorState): Modifier = onPreviewKeyEvent { event ->
	val toggle = when (event.key) {
		Key.B -> PropertyToggle.Bold
		Key.I -> PropertyToggle.Italic
		Key.U -> PropertyToggle.Underlined
		else -> null
	}
	(event.type == KeyEventType.KeyDown && event.isCtrlPressed && toggle != null).also { if (it) applyToggle(state, toggle!!) }
}

/**
 * The preview's label.
 */
fun richTextEditorLabel(): @Composable () -> Unit = { Text(HSLang.textEditor.preview) }

/**
 * Converts window pixels to GUI units by dividing by the GUI scale. For example, position (300,
 * 150) and size 200×100 at scale 2 give Rect(150, 75, 250, 125). A scale of zero or below throws
 * IllegalArgumentException instead of dividing.
 */
fun LayoutCoordinates.rectInMcWindow(): Rect {
	val guiScale = mc.window.guiScale.also { require(it > 0f) { "guiScale must be greater than 0" } }
	val pos = positionInWindow()
	val x = pos.x / guiScale
	val y = pos.y / guiScale
	// The right and bottom edges are taken in pixels first and then scaled, which matches x plus
	// width over scale.
	val right = (pos.x + size.width) / guiScale
	val bottom = (pos.y + size.height) / guiScale
	return Rect(x, y, right, bottom)
}
