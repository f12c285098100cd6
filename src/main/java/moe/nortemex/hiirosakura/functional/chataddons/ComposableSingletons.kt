package moe.nortemex.hiirosakura.functional.chataddons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * Holds composable lambdas as single shared instances, so each use refers to the same object
 * instead of allocating a new lambda.
 */
internal object ComposableSingletons {

    /**
     * Groups the lambdas used by the chat filter handler.
     */
    object ChatFilterHandlerKt {

        // Filter regex hint shown inside the string list config box
        val lambda1: @Composable (BoxScope.() -> Unit) = {
            Text(HSLang.chat.filterExp)
        }

        // Filter regex hint used as the text field label
        val lambda2: @Composable (TextFieldLabelScope.(String) -> Unit) = {
            Text(HSLang.chat.filterExp)
        }

    }
}
