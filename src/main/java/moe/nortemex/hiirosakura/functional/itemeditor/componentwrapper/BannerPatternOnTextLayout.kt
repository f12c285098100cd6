/*
 * Defines a text layout callback that ignores the layout result it is given.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.ui.text.TextLayoutResult

// No-op text layout callback.
object `ComposableSingletons$BannerPatternKt$1` : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
    }
}
