package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

/**
 * Holds only the lookup for keys under "hiirosakura.script.".
 */
object ScriptLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.script.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.script.$key", args = *args)

}
