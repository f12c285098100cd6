/*
 * Supplies the translatable text for the rich text editor's style controls and preview. Each
 * getter resolves under "hiirosakura.text_editor." and builds its component on every read.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object TextEditorLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.text_editor.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.text_editor.$key", args = *args)

    /**
     * These style labels pair with the formatBold to formatClear icons, which carry no text of
     * their own.
     */
    val bold: MutableComponent get() = lang("bold")
    val clearStyle: MutableComponent get() = lang("clear_style")
    val helpTip: MutableComponent get() = lang("help_tip")
    val italic: MutableComponent get() = lang("italic")
    val obfuscated: MutableComponent get() = lang("obfuscated")
    val preview: MutableComponent get() = lang("preview")
    val shadowColor: MutableComponent get() = lang("shadow_color")
    val strikethrough: MutableComponent get() = lang("strikethrough")
    val textColor: MutableComponent get() = lang("text_color")
    val underlined: MutableComponent get() = lang("underlined")

}
