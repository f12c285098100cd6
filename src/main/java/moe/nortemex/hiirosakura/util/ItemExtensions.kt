package moe.nortemex.hiirosakura.util

import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.client.Minecraft
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.Item
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.HitResult

/**
 * The item's registry id, for example "minecraft:diamond_sword". Both name and serialization are
 * built from it.
 */
val Item.key: Identifier get() = BuiltInRegistries.ITEM.getKey(this)

/**
 * The item's translated name, under the game's key "item.<namespace>.<path>".
 */
val Item.name: Component get() = key.let { Component.translatable("item.${it.namespace}.${it.path}") }

/**
 * Written as the full id string, for example "minecraft:diamond_sword", which asItem parses back.
 */
val Item.serialization: SerializePrimitive get() = SerializePrimitive(key.toString())

// 从字符串形式的物品 ID 反序列化出物品
val SerializeElement.asItem: Item
	get() = checkType { primitive: SerializePrimitive ->
		BuiltInRegistries.ITEM.get(Identifier.parse(primitive.value.requireType<String>())).get().value()
	}

/**
 * The block under the crosshair, or null when the crosshair is on nothing or on an entity.
 */
val Minecraft.hitBlock: BlockHitResult?
	get() = (hitResult as? BlockHitResult)?.takeIf { it.type == HitResult.Type.BLOCK }
