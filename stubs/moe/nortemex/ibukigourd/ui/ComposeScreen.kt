// Stand-in for IbukiGourd's Compose screens: a Minecraft screen whose content is a composable
// (the launcher's window draws it), opened over the current screen and closed back to it.
package moe.nortemex.ibukigourd.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import moe.nortemex.ibukigourd.util.mc
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

open class ComposeScreen(
    val parent: Screen?,
    title: Component = Component.empty(),
    val content: @Composable () -> Unit,
) : Screen(title) {
    override fun onClose() {
        mc.setScreen(parent)
    }
}

fun openComposeScreen(content: @Composable () -> Unit): ComposeScreen =
    ComposeScreen(mc.screen, content = content).also(mc::setScreen)

/** Closes the open screen, back to its parent where it has one. */
fun closeScreen() {
    mc.screen?.onClose()
}

object ComposeSceneWarmup {
    /** Composes and draws [content] once off screen, so the first real frame is quick. */
    fun warmUp(content: @Composable () -> Unit) {
        val scene = ImageComposeScene(640, 480, Density(1f), content = content)
        try {
            scene.render()
        } finally {
            scene.close()
        }
    }
}
