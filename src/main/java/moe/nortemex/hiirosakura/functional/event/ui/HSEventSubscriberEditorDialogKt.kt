package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent

class HSEventSubscriberEditorDialogKt {

    // Label of the period field; adds a tooltip when the text carries a hover event.
    @Composable
    @Suppress("UNUSED_PARAMETER")
    private fun periodLabel(scope: TextFieldLabelScope, it: Boolean) {
        val lang = HSLang.task
        val component = lang.period
        Text(text = component.toAnnotatedString(),
            modifier = component.style.hoverEvent?.run {
                // Only these four hover kinds get a tooltip; any other kind maps to null, and like
                // a missing hover event it falls back to the bare Modifier, so the label always
                // renders.
                when (this) {
                    is HoverEvent.ShowText -> Modifier.plainTooltip(text = InlineStyleText(value.string))
                    is HoverEvent.ShowItem -> Modifier.plainTooltip(content = { hoverShowItemContent(this) })
                    is HoverEvent.ShowEntity -> Modifier.plainTooltip(content = { hoverShowEntityContent(this) })
                    is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip(content = { hoverEntityContent(this) })
                    else -> null
                }
            } ?: Modifier)
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    private fun hoverShowItemContent(event: HoverEvent) {

    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    private fun hoverShowEntityContent(event: HoverEvent) {

    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    private fun hoverEntityContent(event: HoverEvent) {

    }
}
