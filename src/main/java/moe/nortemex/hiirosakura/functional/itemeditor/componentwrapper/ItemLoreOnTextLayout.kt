/*
 * Supplies a shared text layout callback that ignores every layout result.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.ui.text.TextLayoutResult

/**
 * No-op text layout callback.
 */
object `ComposableSingletons$ItemLoreKt$1` : (TextLayoutResult) -> Unit {
    /**
     * Discards the layout result without reading or storing it.
     */
    override fun invoke(it: TextLayoutResult) {
    }
}
