package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

/**
 * Labels under "hiirosakura.chain_doors."; each getter calls lang again on every read.
 */
object ChainDoorsLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.chain_doors.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.chain_doors.$key", args = *args)

    val chainDoor: MutableComponent get() = lang("chain_door")
    val originDoor: MutableComponent get() = lang("origin_door")
    val strategy: MutableComponent get() = lang("strategy")

}
