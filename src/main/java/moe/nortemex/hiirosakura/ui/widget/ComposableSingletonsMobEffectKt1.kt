package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.ui.text.TextLayoutResult

// Default no-op text layout callback
object `ComposableSingletons$MobEffectKt$1` : (TextLayoutResult) -> Unit {
    /**
     * The layout result is discarded, so passing this callback changes nothing.
     */
    override fun invoke(it: TextLayoutResult) {
    }
}
