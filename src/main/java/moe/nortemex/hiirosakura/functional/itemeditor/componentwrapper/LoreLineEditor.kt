/*
 * Renders one lore line of an item editor as a Compose row, with a drag handle and the styled text
 * on the left and an edit button and a remove-with-confirmation button on the right. The class
 * only holds what its caller passes in. The reorder scope, haptics and hover state drive dragging,
 * while the shared line list and the two index states are what the buttons act on. The text gets a
 * tooltip chosen from the kind of hover event in the component's style.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.util.Keyed
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.HoverEvent
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Both buttons act through index, so it must equal this line's current position in editingLines,
 * or they will edit or remove a different line.
 */
private class LoreLineEditor(
    private val reorderableItemScope: ReorderableCollectionItemScope,
    private val hapticFeedback: HapticFeedback,
    private val handleInteraction: MutableInteractionSource,
    private val isDragging: Boolean,
    private val component: Component,
    private val handleHovered: State<Boolean>,
    private val index: Int,
    private val editingLines: SnapshotStateList<Keyed<Component>>,
    private val editingComponentInlineDialog: MutableState<Int?>,
    private val editingComponent: MutableState<Int?>,
) {

    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Dragging is enabled only while handleHovered is true, and reading its value here
                // recomposes the row whenever the hover state changes.
                DragHandle(
                    scope = reorderableItemScope,
                    hapticFeedback = hapticFeedback,
                    interactionSource = handleInteraction,
                    canDrag = handleHovered.value,
                    isDragging = isDragging
                )
                // The text only gets a tooltip when the component's style has a hover event.
                Text(text = component.toAnnotatedString(), modifier = Modifier.textModifier(), style = LocalTextStyle.current)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    {
                        // This row's index is passed with both editing states, so the editor that
                        // opens targets this line.
                        openComponentEditor(index, editingComponentInlineDialog, editingComponent)
                    },
                    Modifier.plainTooltip { }
                ) {
                    PencilIcon()
                }
                // The plain string of the component, without its styling, is what the confirmation
                // button is given.
                RemoveConfirmButton(component.string) {
                    // Removing a line shifts the later lines down. For example, after removing
                    // index 1 from three lines, the old index 2 becomes 1.
                    editingLines.removeLine(index)
                }
            }
        }
    }

    private fun Modifier.textModifier(): Modifier {
        // If there is no hover event, the receiver is returned unchanged and no tooltip is added.
        val hoverEvent = component.style.hoverEvent ?: return this
        return when (hoverEvent) {
            is HoverEvent.ShowText -> {
                // Only the plain string of the hover text is shown, so its own styling is lost.
                plainTooltip(tooltip = InlineStyleText(hoverEvent.value.string))
            }

            is HoverEvent.ShowItem -> {
                plainTooltip {
                    showItemTooltip(hoverEvent)
                }
            }

            is HoverEvent.ShowEntity -> {
                plainTooltip {
                    showEntityTooltip(hoverEvent)
                }
            }

            is HoverEvent.EntityTooltipInfo -> {
                // Any hover event type not matched above falls to else and leaves the modifier
                // unchanged.
                plainTooltip {
                    entityTooltipInfo(hoverEvent)
                }
            }

            else -> this
        }
    }

}
