// Stand-in for Minecraft's game window (the host, not rebuilt): how many window pixels one GUI
// unit takes.
package com.mojang.blaze3d.platform

class Window {
    /**
     * Fixed at 2 here; Minecraft's follows the GUI scale option and the window size.
     */
    val guiScale: Int = 2
}
