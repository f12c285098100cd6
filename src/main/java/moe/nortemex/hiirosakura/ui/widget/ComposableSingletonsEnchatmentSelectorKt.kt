/*
 * Holds two shared composable lambdas that render an enchantment holder as text through
 * EnchatmentHelper.enchantmentDescription, one clipped to a single line and one unclipped. Each is
 * built once with a fixed integer key and reused wherever these fields are read.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.core.Holder
import net.minecraft.world.item.enchantment.Enchantment

object `ComposableSingletons$EnchatmentSelectorKt` {
    /**
     * Long descriptions end in an ellipsis instead of wrapping, because maxLines is 1.
     */
    internal val `lambda$874004271`: @Composable ((Holder<Enchantment>) -> Unit) =
        composableLambdaInstance(
            874004271,
            false,
            @Composable { it: Holder<Enchantment> ->
                Text(
                    EnchatmentHelper.enchantmentDescription(it),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        ) as @Composable ((Holder<Enchantment>) -> Unit)

    /**
     * The Boolean argument is accepted but ignored, so the text is the same for either value.
     */
    internal val `lambda$_1227831040`: @Composable ((Holder<Enchantment>, Boolean) -> Unit) =
        composableLambdaInstance(
            -1227831040,
            false,
            @Composable { item: Holder<Enchantment>, _: Boolean ->
                Text(EnchatmentHelper.enchantmentDescription(item))
            }
        ) as @Composable ((Holder<Enchantment>, Boolean) -> Unit)
}
