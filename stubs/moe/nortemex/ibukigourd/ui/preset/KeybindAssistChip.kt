// Stand-in for IbukiGourd's key binding chip: shows the binding's keys; clicked, it listens and
// binds the keys pressed next (held together, taken when the first is let go).
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import moe.nortemex.ibukigourd.input.Keybind
import moe.nortemex.ibukigourd.lang.IGLang
import net.minecraft.network.chat.Component

@Composable
fun KeybindAssistChip(keybind: Keybind, modifier: Modifier = Modifier) {
    var pending by remember { mutableStateOf<List<Int>?>(null) }
    val focus = remember { FocusRequester() }
    AssistChip(
        onClick = { pending = emptyList() },
        label = {
            val keys = pending ?: keybind.keys
            Text(
                if (pending != null && keys.isEmpty()) IGLang.keybind.listening
                else if (keys.isEmpty()) IGLang.keybind.unbound
                else Component.literal(keys.joinToString(" + ") { java.awt.event.KeyEvent.getKeyText(it) })
            )
        },
        modifier = modifier.focusRequester(focus).onPreviewKeyEvent { event ->
            val keys = pending ?: return@onPreviewKeyEvent false
            val code = event.key.nativeKeyCode
            // A typed character comes without a key code; it was already seen as its key going down.
            if (code != 0) when (event.type) {
                KeyEventType.KeyDown -> if (code !in keys) pending = keys + code
                KeyEventType.KeyUp -> if (keys.isNotEmpty()) {
                    keybind.keys = keys
                    pending = null
                }
            }
            true
        },
    )
    LaunchedEffect(pending != null) { if (pending != null) focus.requestFocus() }
}
