package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

/**
 * Labels under "hiirosakura.matcher."; each getter calls lang again on every read.
 */
object MatcherLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.matcher.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.matcher.$key", args = *args)

    /** Shown for a matcher without entries, which matches nothing. */
    val empty: MutableComponent get() = lang("empty")

    /** Label of a text field whose text does not read as a value of its kind. */
    val invalid: MutableComponent get() = lang("invalid")

}
