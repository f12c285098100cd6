/*
 * Supplies the translatable text for the serialized data editor, covering its array and object
 * types and the key editing for object entries. Each getter resolves under
 * "hiirosakura.serialize_editor." and builds its component on every read.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object SerializeEditorLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.serialize_editor.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.serialize_editor.$key", args = *args)

    val addArrayElement: MutableComponent get() = lang("add_array_element")
    val addElement: MutableComponent get() = lang("add_element")
    val addKeyValuePair: MutableComponent get() = lang("add_key_value_pair")
    val arrayType: MutableComponent get() = lang("array_type")
    val emptyArray: MutableComponent get() = lang("empty_array")
    val key: MutableComponent get() = lang("key")
    /**
     * These key validation messages take no arguments, so the rejected key itself never appears in
     * the text.
     */
    val keyAlreadyExists: MutableComponent get() = lang("key_already_exists")
    val keyCannotBeEmpty: MutableComponent get() = lang("key_cannot_be_empty")
    val keyName: MutableComponent get() = lang("key_name")
    val objectType: MutableComponent get() = lang("object_type")
    val renameKey: MutableComponent get() = lang("rename_key")
    val type: MutableComponent get() = lang("type")

}
