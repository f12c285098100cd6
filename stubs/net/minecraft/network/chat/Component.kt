// Stand-in for Minecraft's chat components (the host, not rebuilt): literal or translated text
// with a style (hover event, colour, shadow colour, bold, italic, underlined, strikethrough,
// obfuscated) and siblings; `string` renders the plain text through the Language.
package net.minecraft.network.chat

import net.minecraft.ChatFormatting
import net.minecraft.locale.Language
import net.minecraft.util.FormattedCharSequence

interface Component {
    val style: Style
    val siblings: List<Component>

    /** This component's own text, without siblings. */
    fun contentsText(): String

    val string: String get() = contentsText() + siblings.joinToString("") { it.string }

    /** The text as the game lays it out for drawing. */
    val visualOrderText: FormattedCharSequence get() = FormattedCharSequence(this)

    /**
     * Siblings are copied too; the game's copy puts the same siblings in a new list.
     */
    fun copy(): MutableComponent = MutableComponent(this::contentsText).also { c ->
        c.style = style
        siblings.forEach { c.append(it.copy()) }
    }

    companion object {
        @JvmStatic
        fun literal(text: String): MutableComponent = MutableComponent { text }

        @JvmStatic
        fun empty(): MutableComponent = literal("")

        @JvmStatic
        fun translatable(key: String, vararg args: Any?): MutableComponent = MutableComponent {
            // Component arguments become plain text here; the game keeps them styled.
            Language.getInstance().format(key, args.map { if (it is Component) it.string else it.toString() })
        }
    }
}

class MutableComponent(private val text: () -> String) : Component {
    override var style: Style = Style.EMPTY
    override val siblings = mutableListOf<Component>()

    override fun contentsText() = text()

    fun append(component: Component) = apply { siblings += component }

    fun append(text: String) = append(Component.literal(text))

    fun withStyle(style: Style) = apply { this.style = style }

    fun setStyle(style: Style): MutableComponent = withStyle(style)

    /** The format's colour set on this component's style. */
    fun withStyle(format: ChatFormatting) = withStyle(style.copy(color = format.color ?: style.color))

    override fun toString() = string
}

/**
 * [color] is an RGB value, [shadowColor] an ARGB one; a null member (colour or format) leaves it to
 * the surrounding text.
 */
data class Style(
    val hoverEvent: HoverEvent? = null,
    val color: Int? = null,
    val shadowColor: Int? = null,
    val bold: Boolean? = null,
    val italic: Boolean? = null,
    val underlined: Boolean? = null,
    val strikethrough: Boolean? = null,
    val obfuscated: Boolean? = null,
) {
    fun withHoverEvent(event: HoverEvent?) = copy(hoverEvent = event)

    /** This style inside [that]: what this one leaves unset comes from [that]. */
    fun applyTo(that: Style) = Style(
        hoverEvent ?: that.hoverEvent, color ?: that.color, shadowColor ?: that.shadowColor, bold ?: that.bold,
        italic ?: that.italic, underlined ?: that.underlined, strikethrough ?: that.strikethrough, obfuscated ?: that.obfuscated,
    )

    companion object {
        @JvmField val EMPTY = Style()
    }
}

interface HoverEvent {
    data class ShowText(val value: Component) : HoverEvent {
        fun value() = value
    }
}
