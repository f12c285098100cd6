package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.addStyle
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import moe.nortemex.ibukigourd.text.Literal
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.Component

/**
 * The rich text editor's text and its styled slices, starting from [value]. An edit of the text
 * keeps the slices around it; the typed text takes the default style.
 */
@Stable
class RichTextEditorState(value: Component = Literal("")) {
	val textState = TextFieldState(value.string)

	var defaultStyle by mutableStateOf(SliceStyle())
		private set

	// Bumped on each style change, so whoever read the slices reads them again.
	private var revision by mutableIntStateOf(0)
	private var syncedText = value.string
	private var syncedSlices = value.toSlices()

	/** The slices over the current text; the text is followed here, when they are read. */
	val slices: List<TextSlice>
		get() {
			// This read only subscribes the caller to style changes; the value itself is not used.
			revision
			val text = textState.text.toString()
			// The slices are fitted to the text lazily, on read. syncedText is the text they were
			// last fitted to, so the edit step gets both the old and the new text.
			if (text != syncedText) {
				syncedSlices = syncedSlices.edited(syncedText, text, defaultStyle)
				syncedText = text
			}
			return syncedSlices
		}

	/** The text with its styles, as the game's component. */
	val mcText: Component
		get() = slices.compose(syncedText)

	/** Shows the slices' styles in the text field. */
	val outputTransformation = OutputTransformation {
		// The styles make a round trip through the composed component, so the field shows exactly
		// what mcText will carry.
		mcText.toAnnotatedString().spanStyles.forEach { addStyle(it.item, it.start, it.end) }
	}

	fun applyStyle(range: TextRange, patch: SliceStylePatch) {
		// This goes through slices first, so the patch lands on slices already fitted to the
		// current text.
		syncedSlices = slices.patched(range, patch)
		revision++
	}

	fun updateDefaultStyle(patch: SliceStylePatch) {
		// The text typed so far keeps the default style it was typed in.
		slices
		defaultStyle = defaultStyle.patched(patch)
	}
}
