/*
 * Edits a Weapon component by forwarding key, value, change callback, remove action and modifier
 * positionally to WeaponComponentWrapper. The object keeps no state of its own.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.WeaponComponentWrapper

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.Weapon

internal object WeaponWrapper : DataComponentWrapper<Weapon> {

    @Composable
    override fun wrapper(
        key: Identifier,
        c: Weapon,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (Weapon) -> Unit
    ) {
        WeaponComponentWrapper(key, c, onValueChange, rm, m)
    }
}
