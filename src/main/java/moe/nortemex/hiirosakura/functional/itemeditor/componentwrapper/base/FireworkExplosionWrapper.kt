/*
 * Edits a single firework explosion component by forwarding its FireworkExplosion value and
 * callbacks to FireworkExplosionComponentWrapper; DataComponentWrappers registers it under
 * DataComponents.FIREWORK_EXPLOSION.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.FireworkExplosionComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.FireworkExplosion

object FireworkExplosionWrapper : DataComponentWrapper<FireworkExplosion> {
    @Composable
    override fun wrapper(key: Identifier, c: FireworkExplosion, m: Modifier, rm: () -> Unit, onValueChange: (FireworkExplosion) -> Unit) {
        FireworkExplosionComponentWrapper(key, c, onValueChange, rm, m)
    }
}
