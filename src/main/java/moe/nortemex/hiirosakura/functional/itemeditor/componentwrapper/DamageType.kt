/*
 * Shows a damage type component as an entry row whose selector lists the world's damage type
 * registry, and turns each pick back into a holder for onValueChange.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.ui.widget.RegistrySelector
import moe.nortemex.hiirosakura.util.registryAccess

import net.minecraft.core.Holder
import net.minecraft.core.registries.Registries
import net.minecraft.resources.Identifier
import net.minecraft.world.damagesource.DamageType

/**
 * The damage type the item deals, picked in the row by its id.
 */
@Composable
fun DamageTypeComponentWrapper(
	key: Identifier,
	value: Holder<DamageType>,
	onValueChange: (Holder<DamageType>) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// The !! throws when registryAccess is null, so this row needs registries to be loaded.
		val registry = registryAccess!!.lookupOrThrow(Registries.DAMAGE_TYPE)
		// value() unwraps the holder for the selector, and wrapAsHolder wraps the pick again from
		// the same registry.
		RegistrySelector(registry, value.value(), { onValueChange(registry.wrapAsHolder(it)) })
	}
}
