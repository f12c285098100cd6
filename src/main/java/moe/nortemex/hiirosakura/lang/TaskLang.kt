/*
 * Supplies the translatable text for the task screens: editing, timing, executor choice and key
 * binding. Each getter resolves under "hiirosakura.task." and builds its component on every read.
 */
package moe.nortemex.hiirosakura.lang

import moe.nortemex.ibukigourd.text.Translatable

import net.minecraft.network.chat.MutableComponent

object TaskLang {

    /**
     * PublishedApi lets public inline code call this internal function; keys become
     * "hiirosakura.task.<key>".
     */
    @PublishedApi
    internal inline fun lang(key: String, vararg args: Any): MutableComponent =
        Translatable("hiirosakura.task.$key", args = *args)

    val cancel: MutableComponent get() = lang("cancel")
    val delay: MutableComponent get() = lang("delay")
    val editTask: MutableComponent get() = lang("edit_task")
    val execute: MutableComponent get() = lang("execute")
    val executeOn: MutableComponent get() = lang("execute_on")
    val executorType: MutableComponent get() = lang("executor_type")
    val icon: MutableComponent get() = lang("icon")
    /**
     * This is separate from CommonLang.name, because it resolves to "hiirosakura.task.name" and
     * not to "hiirosakura.name".
     */
    val name: MutableComponent get() = lang("name")
    val newTask: MutableComponent get() = lang("new_task")
    val period: MutableComponent get() = lang("period")
    val quickExecuteHint: MutableComponent get() = lang("quick_execute_hint")
    val reBindKey: MutableComponent get() = lang("re_bind_key")
    /**
     * This is its own flat key, "hiirosakura.task.re_bind_key_comment", and not a ".comment"
     * suffix under re_bind_key.
     */
    val reBindKeyComment: MutableComponent get() = lang("re_bind_key_comment")
    val save: MutableComponent get() = lang("save")
    val times: MutableComponent get() = lang("times")
    val title: MutableComponent get() = lang("title")
    val unSelected: MutableComponent get() = lang("un_selected")

}
