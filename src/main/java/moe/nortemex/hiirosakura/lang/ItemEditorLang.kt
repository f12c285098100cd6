/*
 * Supplies the translatable text for the item editor. Each getter builds a new Translatable under
 * "hiirosakura.item_editor." on every read. The two nested objects use the outer lang and write
 * their subgroup into the key string, so their keys sit under that same prefix.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object ItemEditorLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.item_editor.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.item_editor.$key", args = *args)

    val addFromRegistry: MutableComponent get() = lang("add_from_registry")
    val addFromTag: MutableComponent get() = lang("add_from_tag")
    val addItemComponent: MutableComponent get() = lang("add_item_component")
    val dataComponents: MutableComponent get() = lang("data_components")
    val fromRegistry: MutableComponent get() = lang("from_registry")
    val fromResourceManager: MutableComponent get() = lang("from_resource_manager")
    val fromTag: MutableComponent get() = lang("from_tag")
    val itemPreview: MutableComponent get() = lang("item_preview")
    val itemType: MutableComponent get() = lang("item_type")
    val loading: MutableComponent get() = lang("loading")
    val rootType: MutableComponent get() = lang("root_type")
    val tags: MutableComponent get() = lang("tags")
    /**
     * The main screen's items tab builds "hiirosakura.item_editor.items" directly and does not go
     * through this object.
     */
    val title: MutableComponent get() = lang("title")
    val toastCopyClipboard: MutableComponent get() = lang("toast_copy_clipboard")

    /**
     * These properties hold the nested objects themselves, so iconSettings.hover and
     * IconSettings.hover are the same getter.
     */
    val iconSettings = IconSettings
    val editState = EditState

    /**
     * Keys under "hiirosakura.item_editor.icon_settings.".
     */
    object IconSettings {
        /**
         * This is the outer lang with a dotted key, which resolves to
         * "hiirosakura.item_editor.icon_settings.success".
         */
        val success: MutableComponent get() = lang("icon_settings.success")
        val hover: MutableComponent get() = lang("icon_settings.hover")
    }

    /**
     * Keys under "hiirosakura.item_editor.edit_state.".
     */
    object EditState {
        val editHover: MutableComponent get() = lang("edit_state.edit_hover")
    }

}
