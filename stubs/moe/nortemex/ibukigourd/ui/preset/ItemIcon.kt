// Stand-in for IbukiGourd's item icon: in the game the item's model is rendered to an image; the
// stand-in has no item models, so it draws a tile with the item's id and, above one, its count.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.item.ItemStack

/** The size an item icon has in the game's own screens. */
val localItemIconVanillaSize = compositionLocalOf { DpSize(16.dp, 16.dp) }

@Suppress("UNUSED_PARAMETER")
@Composable
fun ItemIcon(
    itemStack: ItemStack,
    modifier: Modifier = Modifier,
    imageSize: IntSize = IntSize(128, 128),
    showTooltip: Boolean = true,
    scaleOnHover: Float = 1f,
    showCount: Boolean = true,
    scale: Float = 1f,
) {
    Box(modifier.scale(scale).background(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.shapes.extraSmall), Alignment.Center) {
        M3Text(BuiltInRegistries.ITEM.getKey(itemStack.item).path, fontSize = 8.sp, maxLines = 2, overflow = TextOverflow.Clip)
        if (showCount && itemStack.count > 1) M3Text("${itemStack.count}", Modifier.align(Alignment.BottomEnd), fontSize = 8.sp)
    }
}
