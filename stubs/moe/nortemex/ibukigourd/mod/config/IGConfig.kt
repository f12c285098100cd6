// Stand-in for IbukiGourd's own settings: the key that, held while adding, skips the add editor;
// whether the theme is light (the launcher's is dark); whether floating action buttons are hidden.
package moe.nortemex.ibukigourd.mod.config

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.awt.event.KeyEvent

object IGConfig {
    object Gui {
        var quickActionKeyCode: Int = KeyEvent.VK_SHIFT

        object Theme {
            var lightMode: Boolean = false
        }
        /** Whether floating action buttons stay hidden. */
        var hideActionButtons: Boolean by mutableStateOf(false)
    }
}
