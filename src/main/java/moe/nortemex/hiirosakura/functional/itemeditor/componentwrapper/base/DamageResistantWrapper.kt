/*
 * Connects the damage-resistant component to the item editor by passing its value, change
 * callback, remove action and modifier unchanged to DamageResistantComponentWrapper;
 * DataComponentWrappers registers it under DataComponents.DAMAGE_RESISTANT.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.DamageResistantComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.DamageResistant

internal object DamageResistantWrapper : DataComponentWrapper<DamageResistant> {
    @Composable
    override fun wrapper(
        key: Identifier,
        c: DamageResistant,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (DamageResistant) -> Unit
    ) {
        DamageResistantComponentWrapper(key, c, onValueChange, rm, m)
    }
}
