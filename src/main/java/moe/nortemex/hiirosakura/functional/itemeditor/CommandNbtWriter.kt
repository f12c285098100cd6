package moe.nortemex.hiirosakura.functional.itemeditor

import java.util.regex.Pattern

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.StringTagVisitor
import net.minecraft.nbt.Tag

internal class CommandNbtWriter : StringTagVisitor() {

    override fun visitCompound(tag: CompoundTag) {
        builder.append('[')
        val list: MutableList<Map.Entry<String, Tag>> = ArrayList(tag.entrySet())
        // Sorting by key keeps the output the same for equal tags whatever their internal order.
        list.sortBy { it.key }
        val size = list.size
        for (i in 0 until size) {
            val entry = list[i]
            if (i != 0) builder.append(',')
            val key = entry.key
            // Keys that look like booleans or contain other characters are escaped, with the surrounding quotes dropped
            if (!key.equals("true", true) && !key.equals("false", true) && Pattern.compile("[A-Za-z._]+[A-Za-z0-9._+-]*").matcher(key).matches()) {
                builder.append(key)
            } else {
                // Quoting and escaping keeps special characters from breaking the key=value
                // syntax, but the surrounding quotes are trimmed afterwards, so such keys end up
                // escaped yet unquoted.
                builder.append(buildString { StringTag.quoteAndEscape(key, this) }.trim('"'))
            }
            // A removed component ("!minecraft:x") is written by its key alone: its value ({}) has no
            // place in the command.
            if (key.startsWith('!')) continue
            builder.append('=')
            // Values use a fresh default visitor, so nested compounds get the normal brace form,
            // not this bracket-and-equals form.
            val stringTagVisitor = StringTagVisitor()
            entry.value.accept(stringTagVisitor)
            builder.append(stringTagVisitor.builder)
        }
        builder.append(']')
    }

}
