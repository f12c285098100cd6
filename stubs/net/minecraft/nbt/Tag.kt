// Stand-in for Minecraft's NBT (the host, not rebuilt): the tags a value is written to for commands
// and the game's files, each written as SNBT ({k:v}, [a,b], "s", 1b, 2.0f, …) by StringTagVisitor.
package net.minecraft.nbt

sealed interface Tag {
    fun accept(visitor: TagVisitor)
}

/** The SNBT of a tag, e.g. `{count:1,name:"x"}`. */
private fun Tag.snbt() = StringTagVisitor().also { accept(it) }.build()

interface TagVisitor {
    fun visitString(tag: StringTag)
    fun visitNumeric(tag: NumericTag)
    fun visitList(tag: ListTag)
    fun visitCompound(tag: CompoundTag)
    fun visitEnd(tag: EndTag)
}

/** The empty tag, what a codec writes for no value. */
data object EndTag : Tag {
    override fun accept(visitor: TagVisitor) = visitor.visitEnd(this)
    override fun toString() = snbt()
}

data class StringTag(val value: String) : Tag {
    override fun accept(visitor: TagVisitor) = visitor.visitString(this)
    override fun toString() = snbt()

    companion object {
        /** [text] in double quotes (single ones when it holds only double quotes), escaped, appended to [builder]. */
        @JvmStatic
        fun quoteAndEscape(text: String, builder: StringBuilder) {
            // Double quotes unless only double quotes occur; the game uses the opposite of the
            // first quote it meets, so a"b'c gets single quotes there.
            val quote = if ('"' in text && '\'' !in text) '\'' else '"'
            builder.append(quote)
            text.forEach {
                if (it == '\\' || it == quote) builder.append('\\')
                builder.append(it)
            }
            builder.append(quote)
        }
    }
}

/** A number, written with the suffix of its kind: 1b, 1s, 1, 1L, 1.0f, 1.0d. */
sealed class NumericTag(val value: Number, private val suffix: String) : Tag {
    override fun accept(visitor: TagVisitor) = visitor.visitNumeric(this)
    override fun equals(other: Any?) = other is NumericTag && other::class == this::class && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = snbt()

    fun asText() = "$value$suffix"
}

class ByteTag(value: Byte) : NumericTag(value, "b")
class ShortTag(value: Short) : NumericTag(value, "s")
class IntTag(value: Int) : NumericTag(value, "")
class LongTag(value: Long) : NumericTag(value, "L")
class FloatTag(value: Float) : NumericTag(value, "f")
class DoubleTag(value: Double) : NumericTag(value, "d")

class ListTag(private val list: MutableList<Tag> = ArrayList()) : Tag, MutableList<Tag> by list {
    override fun accept(visitor: TagVisitor) = visitor.visitList(this)
    override fun equals(other: Any?) = other is ListTag && list == other.list
    override fun hashCode() = list.hashCode()
    override fun toString() = snbt()
}

/** Named tags, in the order they were put. */
class CompoundTag : Tag {
    private val tags = LinkedHashMap<String, Tag>()

    fun put(key: String, tag: Tag): Tag? = tags.put(key, tag)

    fun get(key: String): Tag? = tags[key]

    fun keySet(): Set<String> = tags.keys

    fun entrySet(): Set<Map.Entry<String, Tag>> = tags.entries

    fun size() = tags.size

    override fun accept(visitor: TagVisitor) = visitor.visitCompound(this)
    override fun equals(other: Any?) = other is CompoundTag && tags == other.tags
    override fun hashCode() = tags.hashCode()
    override fun toString() = snbt()
}
