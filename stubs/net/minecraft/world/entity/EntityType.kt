// Stand-in for Minecraft's entity types (the host, not rebuilt), with a few vanilla ones registered.
package net.minecraft.world.entity

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

open class Entity

class EntityType<T : Entity> {
    /** The type's name: its translation by its id. */
    val description: Component
        get() = BuiltInRegistries.ENTITY_TYPE.getKey(this).let { Component.translatable("entity.${it.namespace}.${it.path}") }

    companion object {
        private fun <T : Entity> register(id: String) =
            BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(id), EntityType<T>())

        @JvmField val PIG = register<Entity>("pig")
        @JvmField val ZOMBIE = register<Entity>("zombie")
        @JvmField val PLAYER = register<Entity>("player")
    }
}
