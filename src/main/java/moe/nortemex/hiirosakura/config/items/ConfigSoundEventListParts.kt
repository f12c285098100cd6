/*
 * Private composables for a sound event list editor: an "add" label, a header text, and a row item
 * that edits one keyed entry. The row item wraps a sound event selector and reports each change as
 * a copy of the keyed entry with the new sound event.
 */
package moe.nortemex.hiirosakura.config.items

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.ui.widget.SoundEventSelector
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import net.minecraft.sounds.SoundEvent

/**
 * Label text comes from the "ibukigourd.misc.add" translation key.
 */
@Composable
private fun AddText() {
    Text(component = Translatable("ibukigourd.misc.add"))
}

@Composable
private fun BoxScope.SoundEffectHeader() {
    Text(
        Translatable("hiirosakura.sound_effect")
    )
}

/**
 * The change callback is remembered against onValueChange and value, so a new lambda is built
 * whenever either changes. Each selection is passed on as value.copyValue(it). The selector takes
 * weight 1 in the row, filling whatever width the row's other children leave.
 */
@Composable
private fun SoundEventItem(rowScope: RowScope, value: Keyed<SoundEvent>, onValueChange: (Keyed<SoundEvent>) -> Unit) {
    SoundEventSelector(
        soundEvent = value.value,
        onSoundEventChange = remember(onValueChange, value) {
            { onValueChange(value.copyValue(it)) }
        },
        modifier = rowScope.run {
            Modifier.weight(1F)
        }
    )
}
