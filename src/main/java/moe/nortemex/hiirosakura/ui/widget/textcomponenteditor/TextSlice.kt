package moe.nortemex.hiirosakura.ui.widget.textcomponenteditor

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextRange
import moe.nortemex.nebula.common.color.Color
import net.minecraft.network.chat.Style

/**
 * One styled span of the editor text; range indexes into the string passed to compose.
 */
@Immutable
data class TextSlice(val range: TextRange, val style: SliceStyle)

/**
 * The style of a slice; toMcStyle gives the game's style, with Unset left to the text around.
 */
@Immutable
data class SliceStyle(
    val bold: StyleProperty<Boolean> = StyleProperty.Unset,
    val italic: StyleProperty<Boolean> = StyleProperty.Unset,
    val underlined: StyleProperty<Boolean> = StyleProperty.Unset,
    val strikethrough: StyleProperty<Boolean> = StyleProperty.Unset,
    val obfuscated: StyleProperty<Boolean> = StyleProperty.Unset,
    val color: StyleProperty<Color> = StyleProperty.Unset,
    val shadowColor: StyleProperty<Color> = StyleProperty.Unset,
) {
    fun toMcStyle(): Style = Style(
        color = (color as? StyleProperty.Set)?.value?.let { (it.argb and 0xFFFFFFu).toInt() },
        shadowColor = (shadowColor as? StyleProperty.Set)?.value?.argb?.toInt(),
        bold = bold.flag(),
        italic = italic.flag(),
        underlined = underlined.flag(),
        strikethrough = strikethrough.flag(),
        obfuscated = obfuscated.flag(),
    )

    fun patched(patch: SliceStylePatch) = SliceStyle(
        bold.patched(patch.boldProperty),
        italic.patched(patch.italicProperty),
        underlined.patched(patch.underlinedProperty),
        strikethrough.patched(patch.strikethroughProperty),
        obfuscated.patched(patch.obfuscatedProperty),
        color.patched(patch.colorProperty),
        shadowColor.patched(patch.shadowColorProperty),
    )

    // None turns a format off; a colour has no "off", so None leaves it to the text around.
    private fun StyleProperty<Boolean>.flag(): Boolean? = when (this) {
        StyleProperty.Unset -> null
        StyleProperty.None -> false
        is StyleProperty.Set -> value
    }

    companion object {
        /** The slice style of the game's [style]. */
        fun of(style: Style) = SliceStyle(
            flag(style.bold),
            flag(style.italic),
            flag(style.underlined),
            flag(style.strikethrough),
            flag(style.obfuscated),
            style.color?.let { StyleProperty.Set(Color(0xFF000000u or it.toUInt())) } ?: StyleProperty.Unset,
            style.shadowColor?.let { StyleProperty.Set(Color(it.toUInt())) } ?: StyleProperty.Unset,
        )

        private fun flag(value: Boolean?): StyleProperty<Boolean> = when (value) {
            null -> StyleProperty.Unset
            false -> StyleProperty.None
            true -> StyleProperty.Set(true)
        }
    }
}

/**
 * A change to a slice style, one patch per property; clear turns every property off, unset leaves
 * every one to the text around.
 */
data class SliceStylePatch(
    val boldProperty: PropertyPatch<Boolean> = PropertyPatch.Keep,
    val italicProperty: PropertyPatch<Boolean> = PropertyPatch.Keep,
    val underlinedProperty: PropertyPatch<Boolean> = PropertyPatch.Keep,
    val strikethroughProperty: PropertyPatch<Boolean> = PropertyPatch.Keep,
    val obfuscatedProperty: PropertyPatch<Boolean> = PropertyPatch.Keep,
    val colorProperty: PropertyPatch<Color> = PropertyPatch.Keep,
    val shadowColorProperty: PropertyPatch<Color> = PropertyPatch.Keep,
) {
    companion object {
        val clear = all(StyleProperty.None)
        val unset = all(StyleProperty.Unset)

        private fun all(value: StyleProperty<Nothing>) = PropertyPatch.Replace(value).let {
            SliceStylePatch(it, it, it, it, it, it, it)
        }
    }
}

/**
 * The style shared by the slices of a selection; a property the slices differ in is null.
 */
data class SelectionStyleState(
    val bold: StyleProperty<Boolean>?,
    val italic: StyleProperty<Boolean>?,
    val underlined: StyleProperty<Boolean>?,
    val strikethrough: StyleProperty<Boolean>?,
    val obfuscated: StyleProperty<Boolean>?,
    val color: StyleProperty<Color>?,
    val shadowColor: StyleProperty<Color>?,
)
