package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.roundToIntRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import moe.nortemex.ibukigourd.render.extension.pushTextLines
import moe.nortemex.ibukigourd.ui.skia.SkiaSurface
import net.minecraft.client.gui.GuiGraphicsExtractor

// Schedules a preview render on every frame while the scope is active and previewing is enabled.
suspend fun CoroutineScope.runRichTextEditorPreviewLoop(
	enabledPreviewRender: Boolean,
	surface: SkiaSurface,
	area: MutableState<Rect?>,
	state: RichTextEditorState,
	previewDefaultColor: Int,
) {
	// enabledPreviewRender is fixed for the whole call. When false the loop never runs, and a
	// running loop stops only on cancellation.
	while (isActive && enabledPreviewRender) {
		// Suspends until the next frame, so at most one preview is posted per frame. As an
		// infinite animation, it stops where they are not allowed (in tests).
		withInfiniteAnimationFrameNanos { nanos ->
			renderRichTextEditorPreview(surface, area, state, previewDefaultColor, nanos)
		}
	}
}

private fun renderRichTextEditorPreview(
	surface: SkiaSurface,
	area: MutableState<Rect?>,
	state: RichTextEditorState,
	previewDefaultColor: Int,
	nanos: Long,
) {
	// With no area yet, this frame posts nothing.
	if (area.value == null) return
	surface.postRender {
		drawRichTextEditorPreview(
			state,
			area,
			previewDefaultColor,
			it,
		)
	}
}

private fun drawRichTextEditorPreview(
	state: RichTextEditorState,
	area: MutableState<Rect?>,
	previewDefaultColor: Int,
	extractor: GuiGraphicsExtractor,
) {
	// Text and area are read when the posted draw runs, not when it was scheduled.
	val mcText = state.mcText
	val rect = area.value!!
	extractor.pushTextLines(
		mcText,
		rect.roundToIntRect(),
		Alignment.CenterHorizontally,
		Arrangement.Center,
		previewDefaultColor,
	)
}
