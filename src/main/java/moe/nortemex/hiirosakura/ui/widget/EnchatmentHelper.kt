/*
 * Gives the enchantments of the current registry access as holders, and the name component of one.
 */
package moe.nortemex.hiirosakura.ui.widget

import moe.nortemex.hiirosakura.util.registryAccess
import net.minecraft.core.Holder
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.world.item.enchantment.Enchantment

/**
 * The enchantments of the registries in use, and what names one.
 */
object EnchatmentHelper {

	/**
	 * Rebuilt on each read, in key-set order; it throws when registryAccess is null or has no
	 * enchantment registry.
	 */
	val REGISTERED_ENCHANTMENT: List<Holder<Enchantment>>
		get() = registryAccess!!.lookupOrThrow(Registries.ENCHANTMENT).let { registry -> registry.keySet().map { registry.get(it).get() } }

	fun enchantmentDescription(enchantment: Holder<Enchantment>): Component = enchantment.value().description()

}
