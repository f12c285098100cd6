// Stand-in for Minecraft's entity attributes (the host, not rebuilt): an attribute with its default
// value, a modifier of one, and a few vanilla attributes registered under their ids.
package net.minecraft.world.entity.ai.attributes

import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier

/**
 * The game's attributes are ranged and clamp values to a minimum and maximum; this stub has no
 * range.
 */
open class Attribute(val descriptionId: String, val defaultValue: Double)

/** Adds [amount] to an attribute, in the way [operation] says; [id] tells modifiers apart. */
data class AttributeModifier(private val id: Identifier, private val amount: Double, private val operation: Operation) {
    fun id() = id
    fun amount() = amount
    fun operation() = operation

    enum class Operation { ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL }
}

object Attributes {
    private fun register(id: String, defaultValue: Double): Holder<Attribute> =
        BuiltInRegistries.ATTRIBUTE.register(Identifier.parse(id), Attribute("attribute.name.$id", defaultValue))
            .let { BuiltInRegistries.ATTRIBUTE.wrapAsHolder(it) }

    @JvmField val ARMOR = register("armor", 0.0)
    @JvmField val ARMOR_TOUGHNESS = register("armor_toughness", 0.0)
    @JvmField val ATTACK_DAMAGE = register("attack_damage", 2.0)
    @JvmField val ATTACK_KNOCKBACK = register("attack_knockback", 0.0)
    @JvmField val ATTACK_SPEED = register("attack_speed", 4.0)
    @JvmField val KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0)
    @JvmField val LUCK = register("luck", 0.0)
    @JvmField val MAX_HEALTH = register("max_health", 20.0)
    @JvmField val MOVEMENT_SPEED = register("movement_speed", 0.7)
}
