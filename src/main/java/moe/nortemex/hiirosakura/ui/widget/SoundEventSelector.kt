/*
 * Sound-event pickers built on RegistrySelector over the sound event registry. The optional
 * variant maps an absent value to SoundEvents.EMPTY on the way in, and a chosen EMPTY back to an
 * empty Optional on the way out. The caller's label is shown above the picker.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Optional
import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.sounds.SoundEvent
import net.minecraft.sounds.SoundEvents

/**
 * Picks a sound event by its id.
 */
@Composable
fun SoundEventSelector(soundEvent: SoundEvent, onSoundEventChange: (SoundEvent) -> Unit, modifier: Modifier = Modifier) =
	RegistrySelector(BuiltInRegistries.SOUND_EVENT, soundEvent, onSoundEventChange, modifier)

/**
 * Picks a sound event, or none: the empty sound stands for none, both ways.
 */
@Composable
fun OptionalHolderSoundEventSelector(
	value: Optional<Holder<SoundEvent>>,
	onValueChange: (Optional<Holder<SoundEvent>>) -> Unit,
	modifier: Modifier = Modifier,
	label: @Composable () -> Unit = {},
) = Column(modifier, Arrangement.spacedBy(4.dp)) {
	label()
	// The holder is unwrapped to its value for the selector, and an absent value shows as EMPTY.
	SoundEventSelector(value.map { it.value() }.orElse(SoundEvents.EMPTY), {
		// Any other event is wrapped through the registry's wrapAsHolder before it is handed on.
		onValueChange(if (it == SoundEvents.EMPTY) Optional.empty() else Optional.of(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(it)))
	})
}
