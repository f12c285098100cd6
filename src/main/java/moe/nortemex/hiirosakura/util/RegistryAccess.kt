package moe.nortemex.hiirosakura.util

import net.minecraft.core.RegistryAccess

/**
 * The registries the item editor's selectors list (here the built-in ones).
 */
val registryAccess: RegistryAccess?
	get() = RegistryAccess.BUILTIN
