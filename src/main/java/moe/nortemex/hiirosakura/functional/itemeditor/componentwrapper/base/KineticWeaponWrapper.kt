/*
 * Edits the kinetic weapon component by forwarding its KineticWeapon value, change callback,
 * remove action and modifier to KineticWeaponComponentWrapper; it is registered under
 * DataComponents.KINETIC_WEAPON.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.KineticWeaponComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.KineticWeapon

object KineticWeaponWrapper : DataComponentWrapper<KineticWeapon> {
    @Composable
    override fun wrapper(key: Identifier, c: KineticWeapon, m: Modifier, rm: () -> Unit, onValueChange: (KineticWeapon) -> Unit) {
        KineticWeaponComponentWrapper(key, c, onValueChange, rm, m)
    }
}
