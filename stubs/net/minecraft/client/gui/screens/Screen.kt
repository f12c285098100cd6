// Stand-in for Minecraft's screen (the host, not rebuilt): a titled screen that closes back to
// the game, or to its parent where it has one.
package net.minecraft.client.gui.screens

import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

open class Screen(val title: Component) {
    open fun onClose() {
        Minecraft.getInstance().setScreen(null)
    }
}
