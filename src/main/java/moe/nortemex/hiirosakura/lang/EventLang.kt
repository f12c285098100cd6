/*
 * Supplies the translatable text for the event screens. Each getter resolves under
 * "hiirosakura.event." and builds its component on every read.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object EventLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.event.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.event.$key", args = *args)

    val eventType: MutableComponent get() = lang("event_type")
    val subscribe: MutableComponent get() = lang("subscribe")
    val subscriberEditor: MutableComponent get() = lang("subscriber_editor")
    /**
     * This is the title the main screen shows on the event tab.
     */
    val title: MutableComponent get() = lang("title")

}
