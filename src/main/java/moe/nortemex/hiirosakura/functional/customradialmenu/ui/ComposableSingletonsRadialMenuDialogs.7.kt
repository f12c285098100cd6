package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import net.minecraft.network.chat.HoverEvent

// Localized "import tasks" text; its tooltip is chosen by the type of hover event in the text style.
@Composable
private fun ImportTasksText(): Unit {
  val component = HSLang.customRadialMenu.importTasks
  Text(
    text = component.toAnnotatedString(),
    modifier = Modifier.run {
      // The tooltip is read from the component's own style, so only a hover event set on the root
      // style is used.
      val hoverEvent = component.style.hoverEvent
      // Each hover-event kind gets its own tooltip; show-text renders the event's text as a plain
      // string, while item and entity events use composable tooltip content.
      when (hoverEvent) {
        // With no hover event, or an unrecognized kind via the else branch, the modifier is
        // returned unchanged, so the text gets no tooltip.
        null -> this
        is HoverEvent.ShowText -> this.plainTooltip(InlineStyleText(hoverEvent.value().string))
        is HoverEvent.ShowItem -> this.plainTooltip(content = {
          ShowItemTooltipContent(hoverEvent)
        })
        is HoverEvent.ShowEntity -> this.plainTooltip(content = {
          ShowEntityTooltipContent(hoverEvent)
        })
        is HoverEvent.EntityTooltipInfo -> this.plainTooltip(content = {
          EntityTooltipInfoContent(hoverEvent)
        })
        else -> this
      }
    },
    onTextLayout = {},
    style = LocalTextStyle.current,
  )
}
