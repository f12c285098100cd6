package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Holds composable lambdas created once and shared, so each call site reuses the same instance
 * rather than allocating a new one.
 */
object ComposableSingletonsRadialMenuDialogs {

    /**
     * Exposed as a plain static field, so Java callers read the lambda directly without a getter.
     */
    @JvmField
    val lambda_906362543: @Composable RowScope.() -> Unit = {
        Text(HSLang.task.save)
    }

    @JvmField
    val lambda_1382363331: @Composable () -> Unit = {
        Text(HSLang.customRadialMenu.editName)
    }

}
