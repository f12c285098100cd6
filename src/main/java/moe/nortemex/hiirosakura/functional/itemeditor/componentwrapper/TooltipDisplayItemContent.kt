package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.ui.widget.DataComponentTypeSelector
import moe.nortemex.hiirosakura.util.asText
import moe.nortemex.hiirosakura.util.keyOrUnknown
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import net.minecraft.core.component.DataComponentType
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Card content for one entry of the reorderable tooltip display list:
 * a drag handle with a component type selector, and a remove button.
 */
internal class TooltipDisplayItemContent(
    private val scope: ReorderableCollectionItemScope,
    private val feedback: HapticFeedback,
    private val source: MutableInteractionSource,
    private val isDragging: Boolean,
    private val component: DataComponentType<*>?,
    private val availableComponents: List<DataComponentType<*>>,
    private val list: SnapshotStateList<Keyed<DataComponentType<*>>>,
    private val index: Int,
    private val handleHovered: State<Boolean>

) {

    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes this row take all leftover width, which pushes the remove button to
            // the far end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reading the hover state here recomposes this content whenever it changes.
                DragHandle(
                    scope,
                    feedback,
                    source,
                    handleHovered.value,
                    isDragging,
                )

                // Throws if component is null, so callers must pass a non-null type. The current
                // type is put first in the options so it stays selectable even when
                // availableComponents leaves it out. Picking a type replaces the entry at index
                // (keeping the row's key), and the filter matches a case-insensitive substring of
                // the type's string form.
                DataComponentTypeSelector(
                    component!!,
                    { list[index] = list[index].copyValue(it) },
                    listOf(component) + availableComponents,
                    content = { ComponentTypeKeyText(it) },
                    itemContent = { type, _ -> ComponentTypeKeyText(type) },
                    searchFilter = { text: String, type: DataComponentType<*> ->
                        type.toString().contains(text, ignoreCase = true)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // index must be this entry's current position in list, or the wrong entry is
                // removed.
                RemoveConfirmButton(
                    component!!.keyOrUnknown.asText().string,
                    { list.removeAt(index) }
                )
            }
        }
    }

}
