/*
 * Supplies the translatable text for the item stack matcher screen. Top-level getters resolve
 * under "hiirosakura.item_stack_matcher.". The Entry object declares its own lang, so the entry
 * labels resolve under a separate group instead of a subgroup of this one.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object ItemStackMatcherLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.item_stack_matcher.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.item_stack_matcher.$key", args = *args)

    val handheldItem: MutableComponent get() = lang("handheld_item")
    val title: MutableComponent get() = lang("title")

    /**
     * This holds the Entry object itself, so entry.item and Entry.item are the same getter.
     */
    val entry = Entry

    /**
     * Match entry labels. Their keys have their own group, "hiirosakura.item_stack_matcher_entry.",
     * as the hand-built "hiirosakura.item_stack_matcher_entry.item" shows.
     */
    object Entry {

        /**
         * Inside Entry, this lang shadows the outer one, which is why the getters below do not get
         * the "item_stack_matcher." prefix.
         */
        @PublishedApi
        internal inline fun lang(key: String, vararg args: Any): MutableComponent =
            Translatable("hiirosakura.item_stack_matcher_entry.$key", args = *args)

        val item: MutableComponent get() = lang("item")
        val count: MutableComponent get() = lang("count")
        val name: MutableComponent get() = lang("name")
        val rarity: MutableComponent get() = lang("rarity")
        val enchantment: MutableComponent get() = lang("enchantment")
        val tag: MutableComponent get() = lang("tag")
        val dataComponentType: MutableComponent get() = lang("data_component_type")
        val matcher: MutableComponent get() = lang("matcher")
        val script: MutableComponent get() = lang("script")

    }

}
