// Stand-in for IbukiGourd's drag handle: the icon a reorderable row is dragged by.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.dragHandle
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
fun DragHandle(
    reorderableItemScope: ReorderableCollectionItemScope,
    hapticFeedback: HapticFeedback,
    handleInteraction: MutableInteractionSource,
    isHandleHovered: Boolean,
    isDragging: Boolean,
) = with(reorderableItemScope) {
    Icon(
        Icons.dragHandle,
        null,
        Modifier.hoverable(handleInteraction)
            .draggableHandle(onDragStarted = { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }),
        if (isHandleHovered || isDragging) MaterialTheme.colorScheme.primary else LocalContentColor.current,
    )
}
