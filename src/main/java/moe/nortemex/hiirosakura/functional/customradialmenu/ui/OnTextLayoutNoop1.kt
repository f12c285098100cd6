/*
 * Text-layout callback that ignores every layout result it receives.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.ui.text.TextLayoutResult

object OnTextLayoutNoop1 : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) = Unit
}
