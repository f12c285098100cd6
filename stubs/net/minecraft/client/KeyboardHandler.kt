// Stand-in for Minecraft's keyboard handler (the host, not rebuilt): the clipboard, which in the
// game is the system's; the stand-in keeps its own, so tests never touch the desktop.
package net.minecraft.client

class KeyboardHandler {
    var clipboard: String = ""
}
