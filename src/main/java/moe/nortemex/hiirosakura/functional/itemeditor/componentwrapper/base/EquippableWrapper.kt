/*
 * Edits the equippable component by passing the Equippable value, its change callback, remove
 * action and modifier unchanged to EquippableComponentWrapper; DataComponentWrappers registers it
 * under DataComponents.EQUIPPABLE.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EquippableComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.equipment.Equippable

internal object EquippableWrapper : DataComponentWrapper<Equippable> {

    @Composable
    override fun wrapper(
        key: Identifier,
        c: Equippable,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (Equippable) -> Unit
    ) {
        EquippableComponentWrapper(key, c, onValueChange, rm, m)
    }
}
