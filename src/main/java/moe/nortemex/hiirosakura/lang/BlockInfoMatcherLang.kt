package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object BlockInfoMatcherLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.block_info_matcher.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.block_info_matcher.$key", args = *args)

    val targetBlock: MutableComponent get() = lang("target_block")
    val title: MutableComponent get() = lang("title")

}
