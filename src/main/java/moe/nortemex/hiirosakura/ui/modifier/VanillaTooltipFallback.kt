package moe.nortemex.hiirosakura.ui.modifier

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.network.chat.Component

/**
 * Until the tooltip the game renders (VanillaTooltip.kt, with the rich-text editor's issue) is
 * built: the lines as a plain tooltip. This file goes when that one comes into the build.
 */
fun Modifier.vanillaTooltip(
    lines: List<Component>,
) = if (lines.isEmpty()) this else plainTooltip { Column { lines.forEach { Text(it) } } }
