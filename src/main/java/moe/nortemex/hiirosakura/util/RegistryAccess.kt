package moe.nortemex.hiirosakura.util

import net.minecraft.core.RegistryAccess

/**
 * The registries of the world the item editor edits stacks for; null while none is loaded.
 */
var registryAccess: RegistryAccess? = null
