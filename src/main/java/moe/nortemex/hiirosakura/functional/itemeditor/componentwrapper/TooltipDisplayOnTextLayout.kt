package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.ui.text.TextLayoutResult

// Text layout callback that does nothing
object `ComposableSingletons$TooltipDisplayKt$1` : (TextLayoutResult) -> Unit {
    /**
     * Ignores the layout result; passed to Text where a callback is expected.
     */
    override fun invoke(it: TextLayoutResult) {}
}
