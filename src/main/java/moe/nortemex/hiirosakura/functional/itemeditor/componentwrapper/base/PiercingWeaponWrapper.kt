/*
 * Edits the piercing weapon component by forwarding its PiercingWeapon value, change callback,
 * remove action and modifier to PiercingWeaponComponentWrapper; it is registered under
 * DataComponents.PIERCING_WEAPON.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.PiercingWeaponComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.PiercingWeapon

object PiercingWeaponWrapper : DataComponentWrapper<PiercingWeapon> {
    @Composable
    override fun wrapper(key: Identifier, c: PiercingWeapon, m: Modifier, rm: () -> Unit, onValueChange: (PiercingWeapon) -> Unit) {
        PiercingWeaponComponentWrapper(key, c, onValueChange, rm, m)
    }
}
