// Stand-in for Minecraft's NBT ops (the host, not rebuilt): how a codec builds and reads tags.
package net.minecraft.nbt

import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps

class NbtOps private constructor() : DynamicOps<Tag> {
    override fun empty(): Tag = EndTag

    override fun createString(value: String): Tag = StringTag(value)

    /**
     * Keeps the number's kind (an Int gives an IntTag, a Float a FloatTag), unlike Minecraft's
     * NbtOps, which writes every number as a DoubleTag.
     */
    override fun createNumeric(value: Number): Tag = when (value) {
        is Byte -> ByteTag(value)
        is Short -> ShortTag(value)
        is Int -> IntTag(value)
        is Long -> LongTag(value)
        is Float -> FloatTag(value)
        else -> DoubleTag(value.toDouble())
    }

    override fun createBoolean(value: Boolean): Tag = ByteTag(if (value) 1 else 0)

    override fun createList(values: List<Tag>): Tag = ListTag(values.toMutableList())

    override fun createMap(entries: Map<String, Tag>): Tag = CompoundTag().apply { entries.forEach { (k, v) -> put(k, v) } }

    override fun getStringValue(input: Tag): DataResult<String> =
        (input as? StringTag)?.let { DataResult.success(it.value) } ?: DataResult.error { "Not a string: $input" }

    override fun getNumberValue(input: Tag): DataResult<Number> =
        (input as? NumericTag)?.let { DataResult.success(it.value) } ?: DataResult.error { "Not a number: $input" }

    override fun getBooleanValue(input: Tag): DataResult<Boolean> =
        (input as? NumericTag)?.let { DataResult.success(it.value.toInt() != 0) } ?: DataResult.error { "Not a boolean: $input" }

    override fun getList(input: Tag): DataResult<List<Tag>> =
        (input as? ListTag)?.let { DataResult.success(it.toList()) } ?: DataResult.error { "Not a list: $input" }

    override fun getMap(input: Tag): DataResult<Map<String, Tag>> =
        (input as? CompoundTag)?.let { tag -> DataResult.success(tag.entrySet().associate { it.key to it.value }) } ?: DataResult.error { "Not a compound: $input" }

    companion object {
        @JvmField val INSTANCE = NbtOps()
    }
}
