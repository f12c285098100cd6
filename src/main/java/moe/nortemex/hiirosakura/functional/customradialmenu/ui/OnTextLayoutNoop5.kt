/*
 * Another text-layout callback that does nothing with the result it gets.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.ui.text.TextLayoutResult

object OnTextLayoutNoop5 : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) = Unit
}
