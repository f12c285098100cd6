package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Holds composable lambdas as single shared instances, so they are created once rather than on
 * each recomposition.
 */
internal object ComposableSingletons {

    // Label showing the translated executor type
    val `lambda$1915023139`: @Composable () -> Unit = @Composable {
        // The label text comes from HSLang, so it follows the active language.
        Text(
            component = HSLang.task.executorType
        )
    }
}
