/*
 * Holds four composable lambdas that draw nothing, each stored once in a shared object, so every
 * read returns the same instance.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.Composable

object `ComposableSingletons$ItemSelectorKt` {

    internal val `lambda$1500954683`: @Composable () -> Unit = {}

    internal val `lambda$1195320154`: @Composable () -> Unit = {}

    internal val `lambda$178095875`: @Composable () -> Unit = {}

    internal val `lambda$1863995810`: @Composable () -> Unit = {}
}
