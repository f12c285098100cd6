@file:JvmName("TextSliceKt")

package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.ui.text.TextRange
import kotlin.math.max
import kotlin.math.min
import moe.nortemex.ibukigourd.text.Literal
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.Style

/**
 * Slices are appended in list order; each range must lie within text, or substring throws.
 */
fun List<TextSlice>.compose(text: String): MutableComponent {
    val result = Literal("")
    if (this.isEmpty()) {
        return result
    }

    for (slice in this) {
        val s = text.substring(slice.range.start, slice.range.end)
        val component = Literal(s)
        component.setStyle(slice.style.toMcStyle())
        result.append(component)
    }
    return result
}

/**
 * The slices of a component: each part (it and its siblings, in order) in its style over the one it
 * sits in.
 */
fun Component.toSlices(): List<TextSlice> {
    val slices = mutableListOf<TextSlice>()
    fun add(component: Component, outer: Style) {
        val style = component.style.applyTo(outer)
        val start = slices.lastOrNull()?.range?.end ?: 0
        slices += TextSlice(TextRange(start, start + component.contentsText().length), SliceStyle.of(style))
        component.siblings.forEach { add(it, style) }
    }
    add(this, Style.EMPTY)
    return slices.normalized()
}

/**
 * The slices after the text went from [old] to [new]: the text before and after the edit keeps its
 * slices, and the typed text gets [style].
 */
fun List<TextSlice>.edited(old: String, new: String, style: SliceStyle): List<TextSlice> {
    val prefix = old.commonPrefixWith(new).length
    val suffix = old.substring(prefix).commonSuffixWith(new.substring(prefix)).length
    val removedEnd = old.length - suffix
    val insertedEnd = new.length - suffix
    val result = mutableListOf<TextSlice>()
    filter { it.range.start < prefix }.mapTo(result) { TextSlice(TextRange(it.range.start, min(it.range.end, prefix)), it.style) }
    result += TextSlice(TextRange(prefix, insertedEnd), style)
    val shift = insertedEnd - removedEnd
    filter { it.range.end > removedEnd }.mapTo(result) {
        TextSlice(TextRange(max(it.range.start, removedEnd) + shift, it.range.end + shift), it.style)
    }
    return result.normalized()
}

/**
 * The slices with [patch] applied to the text in [range], whichever way the range runs.
 */
fun List<TextSlice>.patched(range: TextRange, patch: SliceStylePatch): List<TextSlice> = flatMap {
    listOf(
        TextSlice(TextRange(it.range.start, min(it.range.end, range.min)), it.style),
        TextSlice(TextRange(max(it.range.start, range.min), min(it.range.end, range.max)), it.style.patched(patch)),
        TextSlice(TextRange(max(it.range.start, range.max), it.range.end), it.style),
    )
}.normalized()

/**
 * The style the slices in [selection] share, property by property.
 */
fun computeSelectionStyleState(slices: List<TextSlice>, selection: TextRange): SelectionStyleState {
    val styles = slices.filter { it.range.start < selection.max && it.range.end > selection.min }.map { it.style }
    fun <T> shared(property: (SliceStyle) -> StyleProperty<T>) = styles.map(property).distinct().singleOrNull()
    return SelectionStyleState(
        shared { it.bold },
        shared { it.italic },
        shared { it.underlined },
        shared { it.strikethrough },
        shared { it.obfuscated },
        shared { it.color },
        shared { it.shadowColor },
    )
}

// Empty slices go, and neighbours of one style become one slice.
private fun List<TextSlice>.normalized(): List<TextSlice> = filter { it.range.start < it.range.end }
    .fold(mutableListOf()) { slices, slice ->
        val last = slices.lastOrNull()
        if (last != null && last.style == slice.style && last.range.end == slice.range.start) {
            slices[slices.lastIndex] = TextSlice(TextRange(last.range.start, slice.range.end), slice.style)
        } else slices += slice
        slices
    }
