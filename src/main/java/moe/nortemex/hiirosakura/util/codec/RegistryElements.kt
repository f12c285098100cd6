/*
 * Turns serialized registry ids back into registry entries. A private helper checks that the
 * element is a primitive holding a string, parses it as an identifier and looks it up in the
 * registry it is given. Two properties apply that helper to the built-in data component type and
 * entity type registries.
 */
package moe.nortemex.hiirosakura.util.codec

import moe.nortemex.nebula.common.util.checkType
import moe.nortemex.nebula.common.util.requireType
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.core.Registry
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.entity.EntityType

// Reads a registry id string and looks it up; an unknown id fails on get().
private fun <T> SerializeElement.fromRegistry(registry: Registry<T>): T =
	checkType { primitive: SerializePrimitive ->
		registry.get(Identifier.parse(primitive.value.requireType<String>())).get().value()
	}

/**
 * Reads a data component type from its id, such as "minecraft:custom_name".
 */
val SerializeElement.asDataComponentType: DataComponentType<*>
	get() = fromRegistry(BuiltInRegistries.DATA_COMPONENT_TYPE)

/**
 * Reads an entity type from its id; a bare path such as "pig" parses into the minecraft namespace.
 */
val SerializeElement.asEntityType: EntityType<*>
	get() = fromRegistry(BuiltInRegistries.ENTITY_TYPE)
