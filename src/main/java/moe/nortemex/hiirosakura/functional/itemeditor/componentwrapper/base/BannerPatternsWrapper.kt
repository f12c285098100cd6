/*
 * Adapts BannerPatternComponentWrapper to DataComponentWrapper for banner pattern layers.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.BannerPatternComponentWrapper
import net.minecraft.resources.Identifier
import net.minecraft.world.level.block.entity.BannerPatternLayers

internal object BannerPatternsWrapper : DataComponentWrapper<BannerPatternLayers> {
    @Composable
    override fun wrapper(
        key: Identifier,
        c: BannerPatternLayers,
        m: Modifier,
        rm: () -> Unit,
        onValueChange: (BannerPatternLayers) -> Unit
    ) {
        // Reorders the parameters, so onValueChange goes before rm and m.
        BannerPatternComponentWrapper(key, c, onValueChange, rm, m)
    }
}
