// Stand-in for Minecraft's vanilla data component types (the host, not rebuilt): the few an item
// stack is read through here, registered under their vanilla ids.
package net.minecraft.core.component

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.Rarity
import net.minecraft.world.item.enchantment.ItemEnchantments

object DataComponents {
    private fun <T> register(id: String) =
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(Identifier.parse(id), DataComponentType<T>())

    @JvmField val CUSTOM_NAME = register<Component>("custom_name")
    @JvmField val RARITY = register<Rarity>("rarity")
    @JvmField val ENCHANTMENTS = register<ItemEnchantments>("enchantments")
}
