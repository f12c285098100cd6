package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.Text

// The preset Text attaches a tooltip for the component's hover event itself
@Composable
private fun enableLabel() = Text(
    component = HSLang.common.enable,
    style = LocalTextStyle.current
)

/**
 * Reads LocalTextStyle.current at composition, so the label follows whatever text style the
 * enclosing composable provides, like enableLabel.
 */
@Composable
private fun eventTypeLabel() = Text(
    component = HSLang.event.eventType,
    style = LocalTextStyle.current
)
