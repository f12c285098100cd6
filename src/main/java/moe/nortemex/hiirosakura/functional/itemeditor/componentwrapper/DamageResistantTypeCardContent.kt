/*
 * Draws one entry of a reorderable list of damage types as a row: a drag handle and the type's
 * translated name on the left, a remove button on the right. The caller supplies the drag scope,
 * haptics, hover state, the shared list and this entry's index. The remove action edits that
 * shared list in place. `invoke` is a member extension on `ColumnScope`, so this object and a
 * column receiver must both be in scope to call it.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp

import net.minecraft.network.chat.HoverEvent
import net.minecraft.world.damagesource.DamageType

import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.DragHandle
import moe.nortemex.ibukigourd.ui.preset.RemoveConfirmButton
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.util.Keyed

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * `types` is the list that the caller also shows, and `index` is this entry's position in it.
 * `handleHovered` is read through `.value` during composition, so hover changes trigger
 * recomposition.
 */
internal class DamageResistantTypeCardContent(
    private val reorderableItemScope: ReorderableCollectionItemScope,
    private val hapticFeedback: HapticFeedback,
    private val handleInteraction: MutableInteractionSource,
    private val isDragging: Boolean,
    private val type: DamageType,
    private val handleHovered: State<Boolean>,
    private val types: SnapshotStateList<Keyed<DamageType>>,
    private val index: Int,
) {


    @Composable
    operator fun ColumnScope.invoke() {
        // SpaceBetween keeps the handle and name at the start and pushes the remove button to the
        // far end.
        Row(
            modifier = Modifier.padding(4.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DragHandle(
                    reorderableItemScope = reorderableItemScope,
                    hapticFeedback = hapticFeedback,
                    handleInteraction = handleInteraction,
                    isHandleHovered = handleHovered.value,
                    isDragging = isDragging
                )
                // The name component is turned into an AnnotatedString for display, and its
                // style's hover event is checked separately.
                type.translatableText.let { component ->
                    val text = component.toAnnotatedString()
                    // A hover text the damage type's name carries becomes its tooltip. When
                    // there is no hover event, the plain Modifier leaves the text without a
                    // tooltip.
                    val modifier = when (val hover = component.style.hoverEvent) {
                        null -> Modifier
                        is HoverEvent.ShowText -> {
                            // The hover component is flattened to a plain string, so its own
                            // styling is lost in the tooltip.
                            val value = hover.value().string
                            Modifier.plainTooltip(InlineStyleText(value))
                        }

                        else -> {
                            Modifier
                        }
                    }
                    Text(text = text, modifier = modifier)
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keying on `types` and `index` builds a new lambda after a reorder moves this
                // entry. Removal then targets its current position, not a stale one. An index
                // outside the list makes `removeAt` throw.
                val onConfirm: () -> Unit = remember(types, index) {
                    { types.removeAt(index) }
                }
                RemoveConfirmButton("", onConfirm)
            }
        }
    }

}
