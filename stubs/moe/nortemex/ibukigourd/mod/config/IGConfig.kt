// Stand-in for IbukiGourd's own settings: the key that, held while adding, skips the add editor,
// and whether the theme is light (the launcher's is dark).
package moe.nortemex.ibukigourd.mod.config

import java.awt.event.KeyEvent

object IGConfig {
    object Gui {
        var quickActionKeyCode: Int = KeyEvent.VK_SHIFT

        object Theme {
            var lightMode: Boolean = false
        }
    }
}
