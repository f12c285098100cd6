/*
 * Edits a DyeColor component with the generic enum editor, an enum selector over DyeColor.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.EnumComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.DyeColor

object BaseColorWrapper : DataComponentWrapper<DyeColor> {
    @Composable
    override fun wrapper(key: Identifier, c: DyeColor, m: Modifier, rm: () -> Unit, onValueChange: (DyeColor) -> Unit) {
        // The enum type is inferred from c, with onValueChange moved ahead of rm and m.
        EnumComponentWrapper(key, c, onValueChange, rm, m)
    }
}
