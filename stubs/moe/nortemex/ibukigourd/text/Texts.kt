// Stand-in for IbukiGourd's text helpers over Minecraft's components.
package moe.nortemex.ibukigourd.text

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.network.chat.Style
import moe.nortemex.ibukigourd.text.style.StyleBuilder

fun Translatable(key: String, vararg args: Any): MutableComponent = Component.translatable(key, *args)

fun Literal(text: String): MutableComponent = Component.literal(text)

/** Appends the translation of [key] with [args]. */
fun MutableComponent.appendTranslate(key: String, vararg args: Any): MutableComponent = append(Translatable(key, *args))

object Texts {
    fun literal(text: String): MutableComponent = Component.literal(text)
}

/** This component with its style changed by [block]. */
fun MutableComponent.style(block: StyleBuilder.() -> Unit): MutableComponent = withStyle(StyleBuilder(style).apply(block).style)

/** Text written with IbukiGourd's inline style marks; this stand-in shows it as it is written. */
class InlineStyleText(private val source: String) : Component {
    override val style = Style.EMPTY
    override val siblings = emptyList<Component>()
    override fun contentsText() = source
}
