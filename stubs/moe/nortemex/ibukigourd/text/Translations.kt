// Stand-in for IbukiGourd's translation helpers: a component's plain text, and the names and
// comments of enum constants, looked up under "<enclosing_class>.<enum_class>.<constant>" in
// snake case (e.g. MatchEntry.MatchMode.Include -> "match_entry.match_mode.include").
package moe.nortemex.ibukigourd.text

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

val Component.plainText: String get() = string

private val Enum<*>.translationKey: String
    get() = (declaringJavaClass.name.substringAfterLast('.').split('$') + name).joinToString(".") {
        it.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
    }

val Enum<*>.translateText: MutableComponent get() = Translatable(translationKey)

val Enum<*>.translateComment: MutableComponent get() = Translatable("$translationKey.comment")
