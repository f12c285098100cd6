/*
 * Attaches a tooltip drawn by the game's own GUI renderer while the pointer hovers the element.
 * The single-component and component-list overloads pass their content to the generic overload.
 * While hovered, it posts one render callback to the Skia surface each frame, with the mouse
 * position in GUI coordinates.
 */
package moe.nortemex.hiirosakura.ui.modifier

import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import kotlinx.coroutines.isActive

import moe.nortemex.ibukigourd.ui.skia.LocalSkiaSurface
import moe.nortemex.ibukigourd.util.mc

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.network.chat.Component
import net.minecraft.util.FormattedCharSequence

/**
 * 原版渲染的 Tooltip
 */
fun Modifier.vanillaTooltip(
    text: Component,
) = vanillaTooltip(text) { extractor, component, mouseX, mouseY ->
    extractor.setTooltipForNextFrame(mc.font, component, mouseX, mouseY)
}

/**
 * Turns each component into its visual-order text, then reuses the FormattedCharSequence overload.
 */
fun Modifier.vanillaTooltip(
    lines: List<Component>,
) = vanillaTooltip(lines.map { it.visualOrderText })

/**
 * Both list overloads erase to the same JVM signature, so this one needs a distinct JVM name.
 */
@JvmName("vanillaTooltipWithFormattedCharSequence")
fun Modifier.vanillaTooltip(
    lines: List<FormattedCharSequence>,
) = vanillaTooltip(lines) { extractor, list, mouseX, mouseY ->
    extractor.setTooltipForNextFrame(mc.font, list, mouseX, mouseY)
}

fun <T> Modifier.vanillaTooltip(
    text: T,
    block: (extractor: GuiGraphicsExtractor, t: T, mouseX: Int, mouseY: Int) -> Unit,
): Modifier = composed {
    // The same source must go to hoverable below, or the hovered state never changes.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val surface = LocalSkiaSurface.current
    // The effect restarts whenever hover, text or surface changes. When it is not hovered, it
    // returns at once, which ends the per-frame posting.
    LaunchedEffect(hovered, text, surface) {
        if (!hovered) return@LaunchedEffect
        while (isActive) {
            // The loop suspends until each frame, so one callback is posted per frame until the
            // effect is cancelled.
            withInfiniteAnimationFrameNanos {
                surface.postRender { extractor ->
                    val guiScale = mc.window.guiScale
                    // Raw window pixels are divided by the GUI scale and truncated. For example,
                    // 641 at scale 2 gives 320.
                    val mouseX = (mc.mouseHandler.xpos() / guiScale).toInt()
                    val mouseY = (mc.mouseHandler.ypos() / guiScale).toInt()
                    block(extractor, text, mouseX, mouseY)
                }
            }
        }
    }
    hoverable(
        interactionSource = interactionSource,
    )
}
