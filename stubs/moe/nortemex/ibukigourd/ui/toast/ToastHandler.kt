// Stand-in for IbukiGourd's toasts: short-lived composables the host shows over the game (the
// launcher's window here); a tagged toast replaces the one with the same tag.
package moe.nortemex.ibukigourd.ui.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf

sealed interface ToastStrategy {
    data object Default : ToastStrategy

    sealed interface Tagged : ToastStrategy {
        val tag: String

        data class Refresh(override val tag: String) : Tagged
    }
}

class Toast(val strategy: ToastStrategy, val createdAt: Long, val content: @Composable () -> Unit)

object ToastHandler {
    val toasts = mutableStateListOf<Toast>()

    fun showContent(toastStrategy: ToastStrategy = ToastStrategy.Default, content: @Composable () -> Unit) {
        if (toastStrategy is ToastStrategy.Tagged) toasts.removeAll { (it.strategy as? ToastStrategy.Tagged)?.tag == toastStrategy.tag }
        toasts += Toast(toastStrategy, System.currentTimeMillis(), content)
    }
}
