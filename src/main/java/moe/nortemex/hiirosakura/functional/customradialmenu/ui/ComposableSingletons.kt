/*
 * Holds two fixed composable lambdas that render localized text: a row-scoped confirm-button label
 * and a standalone deletion prompt.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Each lambda is stored once as an object field, so every access returns the same instance.
 */
internal object `ComposableSingletons$CustomRadialMenuManagerUIKt` {
    // Label of the confirm button
    internal val `lambda$1456049782`: @Composable (RowScope.() -> Unit) = {
        Text(IGLang.misc.confirm)
    }

    // Text asking to confirm the deletion
    internal val `lambda$750302384`: @Composable (() -> Unit) = {
        Text(HSLang.customRadialMenu.deleteConfirm)
    }
}
