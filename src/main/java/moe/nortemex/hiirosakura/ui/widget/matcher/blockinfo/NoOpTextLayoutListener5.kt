/*
 * Text layout callback that ignores every layout result it receives.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutListener5 : (TextLayoutResult) -> Unit {

	override fun invoke(it: TextLayoutResult) {}

}
