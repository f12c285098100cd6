/*
 * Supplies one shared text layout callback that ignores every layout result passed to it.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.ui.text.TextLayoutResult

/**
 * Default no-op text layout callback.
 */
object `ComposableSingletons$ConsumableKt$1` : (TextLayoutResult) -> Unit {
	override fun invoke(it: TextLayoutResult) {
	}
}
