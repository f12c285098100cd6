package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

/**
 * Labels shared by several screens; each getter calls lang again on every read, and deleteConfirm
 * takes the name to show.
 */
object CommonLang {

    /**
     * PublishedApi lets public inline code call this internal function. Shared keys carry no
     * group: they become "hiirosakura.<key>" (the tree builds "hiirosakura.success" and
     * "hiirosakura.name" by hand).
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.$key", args = *args)

    val delete: MutableComponent get() = lang("delete")

    /**
     * The name fills the first argument of the confirmation text.
     */
    inline fun deleteConfirm(name: Any): MutableComponent = lang("delete_confirm", name)

    val enable: MutableComponent get() = lang("enable")
    val exportAsFormat: MutableComponent get() = lang("export_as_format")
    val getFromTargetBlock: MutableComponent get() = lang("get_from_target_block")
    val importFromFormat: MutableComponent get() = lang("import_from_format")
    val itemInitFailure: MutableComponent get() = lang("item_init_failure")
    /**
     * Reads "hiirosakura.name", not the task or matcher entry keys that share this member name.
     */
    val name: MutableComponent get() = lang("name")
    val unset: MutableComponent get() = lang("unset")

}
