package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.IntComponentWrapper
import net.minecraft.resources.Identifier

/**
 * DAMAGE is a bare Int, so changes reach onValueChange directly with no rewrapping lambda, unlike
 * DyedColorWrapper.
 */
internal object DamageWrapper : DataComponentWrapper<Int> {
    @Composable
    override fun wrapper(
        key: Identifier,
        c: Int,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (Int) -> Unit
    ) {
        // The allowed range is 0..Int.MAX_VALUE (an undamaged item has 0), so negatives fall outside it. rm and m
        // are passed by name because the range sits in between.
        IntComponentWrapper(key, c, onValueChange, 0..Int.MAX_VALUE, removeAction = rm, modifier = m)
    }
}
