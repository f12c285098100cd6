package moe.nortemex.hiirosakura.util

import moe.nortemex.ibukigourd.util.mc
import net.minecraft.core.RegistryAccess
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

/**
 * The registries in use: the level's once one is loaded, the built-in ones before (the item editor
 * opens from the mod list too).
 */
val registryAccess: RegistryAccess?
	get() = mc.level?.registryAccess() ?: RegistryAccess.BUILTIN

/** The type's id in [registryAccess]'s component type registry, "minecraft:unknown" if it has none. */
fun DataComponentType<*>.keyOrUnknown(registryAccess: RegistryAccess): Identifier =
	registryAccess.lookupOrThrow(Registries.DATA_COMPONENT_TYPE).getKey(this) ?: Identifier.parse("unknown")

/** The type's id in the registries in use. */
val DataComponentType<*>.keyOrUnknown: Identifier
	get() = keyOrUnknown(registryAccess!!)

/** The id as plain text. */
fun Identifier.asText(): Component = Component.literal(toString())
