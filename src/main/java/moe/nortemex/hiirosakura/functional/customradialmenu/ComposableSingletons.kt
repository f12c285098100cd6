package moe.nortemex.hiirosakura.functional.customradialmenu

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import moe.nortemex.hiirosakura.functional.task.IconTickTask
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.ItemStack

/**
 * Shared single instances of the menu's composable lambdas, so each one is created once instead of
 * on every recomposition.
 */
internal object `ComposableSingletons$CustomRadialMenuKt` {

    // Center label of the radial menu: name of the selected task, or a placeholder when none is selected
    internal val `lambda$-814653593`: @Composable BoxScope.(Keyed<IconTickTask>?) -> Unit = { taskKeyed ->
        if (taskKeyed != null) {
            Text(taskKeyed.value.nameAsInlineStyleText, color = Color.White)
        } else {
            Text(Translatable("hiirosakura.task.un_selected"), color = Color.White)
        }
    }

    // Radial menu entry: icon of the task's item, skipped when the stack is empty
    internal val `lambda$96110596`: @Composable BoxScope.(Keyed<IconTickTask>, Boolean) -> Unit = { task, _ ->
        val stack = remember(task.value.icon) { ItemStack(task.value.icon) }
        if (!stack.isEmpty) {
            // The stack is remembered per icon and rebuilt only when the icon changes; its count
            // overlay is hidden.
            ItemIcon(stack, showCount = false)
        }
    }

    /**
     * Label content for a confirm row, using a translation key.
     */
    internal val `lambda$-1423585338`: @Composable RowScope.() -> Unit = {
        Text(Translatable("ibukigourd.misc.confirm"))
    }
}
