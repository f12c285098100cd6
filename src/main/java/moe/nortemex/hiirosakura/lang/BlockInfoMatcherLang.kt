package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

/**
 * Labels under "hiirosakura.block_info_matcher."; each getter calls lang again on every read, so
 * no component is kept between reads.
 */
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

    /**
     * Exposes Entry as a value, so callers write BlockInfoMatcherLang.entry.block.
     */
    val entry = Entry

    /**
     * Match entry labels, under their own group "hiirosakura.block_info_matcher_entry.", as the item
     * matcher's are.
     */
    object Entry {

        /**
         * This lang shadows the outer one inside Entry, so these keys do not get the outer group.
         */
        @PublishedApi
        internal inline fun lang(key: String, vararg args: Any): MutableComponent =
            Translatable("hiirosakura.block_info_matcher_entry.$key", args = *args)

        val block: MutableComponent get() = lang("block")
        val pos: MutableComponent get() = lang("pos")
        val property: MutableComponent get() = lang("property")
        val tag: MutableComponent get() = lang("tag")
        val matcher: MutableComponent get() = lang("matcher")
        val script: MutableComponent get() = lang("script")

    }

}
