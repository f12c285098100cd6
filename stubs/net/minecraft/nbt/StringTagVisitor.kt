// Stand-in for Minecraft's SNBT writer (the host, not rebuilt): a tag as text, built in [builder].
package net.minecraft.nbt

open class StringTagVisitor : TagVisitor {
    val builder = StringBuilder()

    fun build(): String = builder.toString()

    override fun visitString(tag: StringTag) {
        StringTag.quoteAndEscape(tag.value, builder)
    }

    override fun visitNumeric(tag: NumericTag) {
        builder.append(tag.asText())
    }

    override fun visitList(tag: ListTag) {
        builder.append('[')
        tag.forEachIndexed { i, element ->
            if (i != 0) builder.append(',')
            element.accept(this)
        }
        builder.append(']')
    }

    override fun visitCompound(tag: CompoundTag) {
        builder.append('{')
        // Writes keys in the order they were put, unlike Minecraft's visitor, which sorts them
        // first.
        tag.entrySet().forEachIndexed { i, (key, value) ->
            if (i != 0) builder.append(',')
            if (SIMPLE_KEY.matches(key)) builder.append(key) else StringTag.quoteAndEscape(key, builder)
            builder.append(':')
            value.accept(this)
        }
        builder.append('}')
    }

    override fun visitEnd(tag: EndTag) {
        builder.append("END")
    }

    private companion object {
        val SIMPLE_KEY = Regex("[A-Za-z0-9._+-]+")
    }
}
