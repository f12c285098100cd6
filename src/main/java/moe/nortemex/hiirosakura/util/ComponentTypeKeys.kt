package moe.nortemex.hiirosakura.util

import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

/** The type's id in the component type registry, "minecraft:unknown" if it has none. */
val DataComponentType<*>.keyOrUnknown: Identifier
	get() = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this) ?: Identifier.parse("unknown")

/** The id as plain text. */
fun Identifier.asText(): Component = Component.literal(toString())
