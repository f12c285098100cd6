// Stand-in for Minecraft's damage types (the host, not rebuilt): a type by its message id and the
// exhaustion it causes, a few vanilla ones registered under their ids, and two vanilla tags.
package net.minecraft.world.damagesource

import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey

data class DamageType(private val msgId: String, private val exhaustion: Float) {
    fun msgId() = msgId
    fun exhaustion() = exhaustion
}

object DamageTypes {
    /**
     * The game loads damage types from data packs, not into a built-in registry.
     */
    private fun register(id: String, msgId: String, exhaustion: Float): Holder<DamageType> =
        BuiltInRegistries.DAMAGE_TYPE.wrapAsHolder(BuiltInRegistries.DAMAGE_TYPE.register(Identifier.parse(id), DamageType(msgId, exhaustion)))

    @JvmField val GENERIC = register("generic", "generic", 0f)
    @JvmField val IN_FIRE = register("in_fire", "inFire", 0.1f)
    @JvmField val LAVA = register("lava", "lava", 0.1f)
    @JvmField val FALL = register("fall", "fall", 0f)
    @JvmField val EXPLOSION = register("explosion", "explosion", 0.1f)
    @JvmField val ARROW = register("arrow", "arrow", 0.1f)

    init {
        BuiltInRegistries.DAMAGE_TYPE.bindTag(TagKey("damage_type", Identifier.parse("is_fire")), IN_FIRE.value(), LAVA.value())
        BuiltInRegistries.DAMAGE_TYPE.bindTag(TagKey("damage_type", Identifier.parse("is_explosion")), EXPLOSION.value())
    }
}
