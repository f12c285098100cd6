/*
 * Adapts BreakSoundComponentWrapper to DataComponentWrapper for a sound event holder.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.BreakSoundComponentWrapper
import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent

internal object BreakSoundWrapper : DataComponentWrapper<Holder<SoundEvent>> {
    @Composable
    override fun wrapper(
        key: Identifier,
        c: Holder<SoundEvent>,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (Holder<SoundEvent>) -> Unit
    ) {
        // The holder is passed on as it is, with onValueChange moved ahead of rm and m.
        BreakSoundComponentWrapper(key, c, onValueChange, rm, m)
    }
}
