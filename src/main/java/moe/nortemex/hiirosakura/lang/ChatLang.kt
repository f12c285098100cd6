package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

/**
 * Labels under "hiirosakura.chat."; each getter calls lang again on every read.
 */
object ChatLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.chat.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.chat.$key", args = *args)

    val filterExp: MutableComponent get() = lang("filter_exp")
    val injectExp: MutableComponent get() = lang("inject_exp")
    val injectRegex: MutableComponent get() = lang("inject_regex")

}
