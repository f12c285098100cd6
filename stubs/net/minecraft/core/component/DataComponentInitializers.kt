// Stand-in for Minecraft's data component initializers (the host, not rebuilt): the items'
// prototype components are bound to the registries they may name, in the game when a level's
// registries load (the stand-in's prototypes name no registry entries).
package net.minecraft.core.component

import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.BuiltInRegistries

object DataComponentInitializers {
    @Suppress("UNUSED_PARAMETER")
    fun bindAll(registries: RegistryAccess) {
        BuiltInRegistries.ITEM.forEach { it.bindComponents() }
    }
}
