// Stand-in for Minecraft's mouse handler (the host, not rebuilt): where the pointer is, in window
// pixels; the launcher's window moves it.
package net.minecraft.client

class MouseHandler {
    private var x = 0.0
    private var y = 0.0

    fun xpos() = x

    fun ypos() = y

    /** The host's part: the pointer moved to ([x], [y]). */
    fun onMove(x: Double, y: Double) {
        this.x = x
        this.y = y
    }
}
