@file:JvmName("TextSliceKt")

package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import moe.nortemex.ibukigourd.text.Literal
import net.minecraft.network.chat.MutableComponent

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
