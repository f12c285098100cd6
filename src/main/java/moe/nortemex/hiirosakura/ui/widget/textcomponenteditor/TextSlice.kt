package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextRange

/**
 * One styled span of the editor text; range indexes into the string passed to compose.
 */
@Immutable
data class TextSlice(val range: TextRange, val style: SliceStyle)
