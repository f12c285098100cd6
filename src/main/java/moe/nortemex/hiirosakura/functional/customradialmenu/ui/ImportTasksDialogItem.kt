/*
 * Renders one row of a task import list: a checkbox showing whether the task's key is in a shared
 * selection set, the task's item icon if it has one, and its name. Clicking the row adds or
 * removes that key by assigning a new set, so every row reading the state recomposes.
 */
package moe.nortemex.hiirosakura.functional.customradialmenu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.task.KeybindTickTask
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.world.item.ItemStack

/**
 * The caller owns both the list and the selection state, and rows are addressed by index.
 */
internal class ImportTasksDialogItem(
    private val items: List<Keyed<KeybindTickTask>>,
    private val selectedKeys: MutableState<Set<Any>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Read at composition, so the click lambda toggles against the selection as of the last
        // recomposition.
        val isSelected = selectedKeys.value.contains(item.key)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .clickable {
                    // Toggle this task's key in the selection
                    selectedKeys.value = if (isSelected) selectedKeys.value - item.key else selectedKeys.value + item.key
                }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No handler of its own: the whole row's clickable does the toggling, and a click on
            // the box reaches it.
            Checkbox(
                checked = isSelected,
                onCheckedChange = null,
            )

            // Keyed on the icon, so the stack is rebuilt only when the task's icon changes.
            val itemStack = remember(item.value.icon) { ItemStack(item.value.icon) }
            // An empty stack draws no icon.
            if (!itemStack.isEmpty) {
                ItemIcon(itemStack)
            }

            // Weight 1 gives the name all width left after the checkbox and icon.
            Text(InlineStyleText(item.value.name), Modifier.weight(1f))
        }
    }
}
