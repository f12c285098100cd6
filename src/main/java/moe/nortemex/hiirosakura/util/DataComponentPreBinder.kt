package moe.nortemex.hiirosakura.util

import net.minecraft.core.RegistryAccess
import net.minecraft.core.component.DataComponentInitializers

/**
 * Binds the items' prototype components to the built-in registries once the client has started.
 * The game binds them only when a level's registries load, but the item editor makes item stacks
 * before that, from the mod list's config screen.
 */
object DataComponentPreBinder {

	/**
	 * Must run before the item editor builds its first stack from the config screen.
	 */
	fun bind() {
		DataComponentInitializers.bindAll(RegistryAccess.BUILTIN)
	}

}
