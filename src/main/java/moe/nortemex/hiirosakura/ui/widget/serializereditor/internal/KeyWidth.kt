/*
 * Measures each label's rendered width with the given style and returns the widest as Dp,
 * remembering the result until the label contents or the style change.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 测量给定一组标签文本中最宽标签的渲染宽度。
 */
@Composable
fun rememberMaxLabelWidth(labels: List<String>, style: TextStyle): Dp {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // 用作 remember 键的稳定包装键，使我们只在 [labels] 的 *内容* 变化时重新测量，
    //（而不是每次重组时创建新 List 的实例）。
    val cacheKey = remember(labels) { labels.joinToString("\u0000") }
    return remember(cacheKey, style) {
        // An empty label list gives 0.dp.
        labels
            .maxOfOrNull { label ->
                val measured = textMeasurer.measure(AnnotatedString(label), style)
                // The measured width is in pixels, and the current density converts it, so 300 px
                // at density 2 gives 150 dp.
                with(density) { measured.size.width.toDp() }
            }
            ?: 0.dp
    }
}
