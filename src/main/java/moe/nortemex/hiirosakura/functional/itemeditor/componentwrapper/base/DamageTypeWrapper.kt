/*
 * Edits the damage type component, whose value is a registry Holder<DamageType> rather than the
 * DamageType itself, by forwarding it with its callbacks to DamageTypeComponentWrapper;
 * DataComponentWrappers registers it under DataComponents.DAMAGE_TYPE.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.DamageTypeComponentWrapper
import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.world.damagesource.DamageType

internal object DamageTypeWrapper : DataComponentWrapper<Holder<DamageType>> {
    @Composable
    override fun wrapper(key: Identifier, c: Holder<DamageType>, m: Modifier, rm: () -> Unit, onValueChange: (Holder<DamageType>) -> Unit) {
        DamageTypeComponentWrapper(key, c, onValueChange, rm, m)
    }
}
