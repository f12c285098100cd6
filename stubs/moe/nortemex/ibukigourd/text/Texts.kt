// Stand-in for IbukiGourd's text helpers over Minecraft's components.
package moe.nortemex.ibukigourd.text

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.Style

fun Translatable(key: String, vararg args: Any): MutableComponent = Component.translatable(key, *args)

/** Text written with IbukiGourd's inline style marks; this stand-in shows it as it is written. */
class InlineStyleText(private val source: String) : Component {
    override val style = Style.EMPTY
    override val siblings = emptyList<Component>()
    override fun contentsText() = source
}
