package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.ui.text.TextLayoutResult

/**空的文本布局回调*/
object ItemStackMatcherLambda16 : (TextLayoutResult) -> Unit { override fun invoke(it: TextLayoutResult) {} }
