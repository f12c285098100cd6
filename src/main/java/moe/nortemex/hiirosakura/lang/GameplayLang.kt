/*
 * Builds gameplay toast messages as translatable components, prefixing each short key with the
 * gameplay namespace and passing the supplier as its argument.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object GameplayLang {

    /**
     * PublishedApi lets the public inline functions below inline calls to this internal helper.
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.gameplay.$key", args = *args)

    inline fun blockBreakProtection(supplier: Any): MutableComponent = lang("block_break_protection.toast", supplier)

    inline fun itemUseIntercepted(supplier: Any): MutableComponent = lang("item_use_intercept.toast", supplier)

    inline fun itemDropIntercepted(supplier: Any): MutableComponent = lang("item_drop_intercept.toast", supplier)

}
