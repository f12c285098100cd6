package moe.nortemex.hiirosakura.functional.task.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

/**
 * Holds composable lambdas as single shared instances, so each composition reuses the same object
 * instead of allocating a new lambda.
 */
object `ComposableSingletons$TasksPageKt` {

    // Tooltip content shown over the re-bind key button label
    private var `lambda$233578814`: @Composable () -> Unit = { `lambda_233578814$lambda$0`() }

    /**
     * Content of the re-bind key button: its translated label with a plain tooltip.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private fun RowScope.`lambda_817671733$lambda$0`() {
        // The tooltip content is the stored lambda, so the modifier receives the same instance on
        // every recomposition.
        Text(HSLang.task.reBindKey, Modifier.plainTooltip(content = `lambda$233578814`))
    }
}
