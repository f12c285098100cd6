// Stand-in for IbukiGourd's style builder: collects style changes for a component.
package moe.nortemex.ibukigourd.text.style

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent
import net.minecraft.network.chat.Style

class StyleBuilder(var style: Style = Style.EMPTY) {
    fun hover(text: Component) {
        style = style.withHoverEvent(HoverEvent.ShowText(text))
    }
}
