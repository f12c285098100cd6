// Stand-in for IbukiGourd's input handling: the keys and mouse buttons held down, fed by the
// host's input events (the launcher here), and the registered key bindings they trigger in game.
package moe.nortemex.ibukigourd.input

import moe.nortemex.ibukigourd.util.mc

enum class MouseButton { LEFT, MIDDLE, RIGHT, BUTTON_4, BUTTON_5 }

object InputHandler {
    /** Held keys, in the order they went down. */
    private val down = LinkedHashSet<Int>()
    private val pressed = HashSet<Int>()
    private val buttonsDown = HashSet<MouseButton>()
    private val keybinds = mutableListOf<Keybind>()

    fun onKey(keyCode: Int, isDown: Boolean) {
        if (isDown && down.add(keyCode)) {
            pressed += keyCode
            // Bindings act in game only, not while a screen has the keys.
            if (mc.screen == null) keybinds.toList().filter { it.matches(down.toList()) }.forEach { it.action() }
        }
        if (!isDown) down -= keyCode
    }

    fun onMouseButton(button: MouseButton, isDown: Boolean) {
        if (isDown) buttonsDown += button else buttonsDown -= button
    }

    fun isKeyDown(keyCode: Int) = keyCode in down

    fun isMouseButtonDown(button: MouseButton) = button in buttonsDown

    /** Whether the key went down since the last time this was asked for it. */
    fun wasKeyPressed(keyCode: Int) = pressed.remove(keyCode)

    fun register(keybind: Keybind) {
        keybinds += keybind
    }

    fun unregister(keybind: Keybind) {
        keybinds -= keybind
    }
}
