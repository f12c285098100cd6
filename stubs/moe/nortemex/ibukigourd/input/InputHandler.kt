// Stand-in for IbukiGourd's input handling: the keys and mouse buttons held down, fed by the
// host's input events (the launcher here).
package moe.nortemex.ibukigourd.input

enum class MouseButton { LEFT, MIDDLE, RIGHT, BUTTON_4, BUTTON_5 }

object InputHandler {
    private val down = HashSet<Int>()
    private val pressed = HashSet<Int>()
    private val buttonsDown = HashSet<MouseButton>()

    fun onKey(keyCode: Int, isDown: Boolean) {
        if (isDown && down.add(keyCode)) pressed += keyCode
        if (!isDown) down -= keyCode
    }

    fun onMouseButton(button: MouseButton, isDown: Boolean) {
        if (isDown) buttonsDown += button else buttonsDown -= button
    }

    fun isKeyDown(keyCode: Int) = keyCode in down

    fun isMouseButtonDown(button: MouseButton) = button in buttonsDown

    /** Whether the key went down since the last time this was asked for it. */
    fun wasKeyPressed(keyCode: Int) = pressed.remove(keyCode)
}
