package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.util.keyOrUnknown
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.core.component.DataComponentType

/**
 * Each lambda is built once and shared, so every composition reuses the same instance instead of
 * allocating a new one. The casts are unchecked because each instance is only used with the arity
 * of its own block.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$TooltipDisplayKt` {
    /**
     * Shows the component type's key on one line. A long key is cut with an ellipsis so it cannot
     * widen the row.
     */
    internal val `lambda$2071248383`: Function3<DataComponentType<*>, Composer, Int, Unit> = composableLambdaInstance(2071248383, false, @Composable { it: DataComponentType<*> ->
        Text(
            it.keyOrUnknown.toString(), overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }) as Function3<DataComponentType<*>, Composer, Int, Unit>

    /**
     * The integer key names this lambda's group. Changing it makes Compose treat the content as a
     * new group. Passing false marks it untracked, which fits a block that captures nothing.
     */
    internal val `lambda$36559608`: Function2<Composer, Int, Unit> = composableLambdaInstance(36559608, false, @Composable {
        Text(
            HSLang.itemEditor.addItemComponent
        )
    }) as Function2<Composer, Int, Unit>

    internal val `lambda$1214370313`: Function2<Composer, Int, Unit> = composableLambdaInstance(1214370313, false, @Composable {
        Icon(
            Icons.EditNote, contentDescription = null
        )
    }) as Function2<Composer, Int, Unit>
}
