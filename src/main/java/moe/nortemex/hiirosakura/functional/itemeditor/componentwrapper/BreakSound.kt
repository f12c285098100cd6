/*
 * Shows an item's break sound as one row whose selector hands each picked sound event on, wrapped
 * as a holder from the built-in sound registry.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.ui.widget.SoundEventSelector

import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent

/**
 * The sound played when the item breaks, picked in the row.
 */
@Composable
fun BreakSoundComponentWrapper(
	key: Identifier,
	value: Holder<SoundEvent>,
	onValueChange: (Holder<SoundEvent>) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// The selector works on bare sound events, so the current holder is unwrapped for it and
		// each pick is wrapped again before it is handed on.
		SoundEventSelector(value.value(), { onValueChange(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(it)) })
	}
}
