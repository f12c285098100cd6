package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

/**
 * Labels under "hiirosakura.auto_replant."; each getter calls lang again on every read rather than
 * keeping one component.
 */
object AutoReplantLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.auto_replant.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.auto_replant.$key", args = *args)

    val mapEntry: MutableComponent get() = lang("map_entry")
    val mapEntryGroundBlock: MutableComponent get() = lang("map_entry_ground_block")
    val mapEntryReplantItem: MutableComponent get() = lang("map_entry_replant_item")
    val mapEntryTargetBlock: MutableComponent get() = lang("map_entry_target_block")

}
