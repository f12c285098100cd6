// Stand-in for IbukiGourd's Skia surface: the game window's surface the Compose UI is drawn on.
// What is posted to it the game draws with its own GUI renderer once the Compose frame is drawn;
// here the launcher's window does that after each frame (render).
package moe.nortemex.ibukigourd.ui.skia

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.concurrent.ConcurrentLinkedQueue
import net.minecraft.client.gui.GuiGraphicsExtractor

class SkiaSurface {
    private val posted = ConcurrentLinkedQueue<(GuiGraphicsExtractor) -> Unit>()

    /** Draws [block] with the game's renderer after the current frame. */
    fun postRender(block: (GuiGraphicsExtractor) -> Unit) {
        posted += block
    }

    /** The host's part: runs what was posted since the last frame on [extractor]. */
    fun render(extractor: GuiGraphicsExtractor) {
        while (true) (posted.poll() ?: return).invoke(extractor)
    }

    companion object {
        /** The game window's surface. */
        val window = SkiaSurface()
    }
}

val LocalSkiaSurface = staticCompositionLocalOf { SkiaSurface.window }
