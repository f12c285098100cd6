// Stand-in for Minecraft's enchantments (the host, not rebuilt): a few vanilla ones, each named by
// its translation. In the game they are data of the level's registries; the stand-in registers them
// with the built-in ones at first use.
package net.minecraft.world.item.enchantment

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

object Enchantments {
    private fun register(id: String): ResourceKey<Enchantment> {
        val key = ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(id))
        BuiltInRegistries.ENCHANTMENT.register(key.identifier(), Enchantment(Component.translatable("enchantment.minecraft.$id")))
        return key
    }

    @JvmField val PROTECTION = register("protection")
    @JvmField val SHARPNESS = register("sharpness")
    @JvmField val SMITE = register("smite")
    @JvmField val KNOCKBACK = register("knockback")
    @JvmField val FIRE_ASPECT = register("fire_aspect")
    @JvmField val LOOTING = register("looting")
    @JvmField val EFFICIENCY = register("efficiency")
    @JvmField val SILK_TOUCH = register("silk_touch")
    @JvmField val UNBREAKING = register("unbreaking")
    @JvmField val FORTUNE = register("fortune")
    @JvmField val MENDING = register("mending")
}
