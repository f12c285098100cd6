/*
 * Block helpers built on the built-in block registry. They convert blocks to and from identifier
 * strings, read the block the client is targeting, and match block-state tags by string.
 */
package moe.nortemex.hiirosakura.util

import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfo
import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.client.Minecraft
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState

val Block.key: Identifier get() = BuiltInRegistries.BLOCK.getKey(this)

/**
 * Stores the full identifier as text, such as "minecraft:stone", which is the form asBlock parses
 * back.
 */
val Block.serialization: SerializePrimitive get() = SerializePrimitive(key.toString())

val Minecraft.targetBlock: BlockInfo?
	get() = this.run {
		// Null when hitBlock is null or no level is loaded.
		hitBlock?.let { if (level != null) BlockInfo(it) else null }
	}

// 从字符串形式的方块 ID 反序列化出方块
val SerializeElement.asBlock: Block
	get() = checkType { primitive: SerializePrimitive ->
		BuiltInRegistries.BLOCK.get(Identifier.parse(primitive.value.requireType<String>())).get().value()
	}

/**
 * Compares each tag's full identifier string, so the argument needs its namespace:
 * "minecraft:logs" matches, but "logs" does not.
 */
fun BlockState.hasTag(tag: String) = this.tags().anyMatch { it.location().toString() == tag }
