package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values

import net.minecraft.core.HolderSet
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.entity.EntityType

/**
 * Edits a set of entity types as the mob effect editor's registry mode does: the set's types (a
 * tag's opens as its types) as reorderable cards, each removed by its button, and a type picked from
 * the registry added at the end. Confirm hands on the listed types as a direct set.
 */
@Composable
fun HolderSetEntityTypeEditorDialog(
	value: HolderSet<EntityType<*>>,
	onValueChange: (HolderSet<EntityType<*>>) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	// Each holder is unwrapped to its EntityType, so a tag-backed set opens as its current
	// members, and registry picks compare against plain types. Only this list changes until
	// confirm.
	val types = value.map { item -> item.value() }.toList().rememberKeyedList()
	// Keys continue after the initial entries, so an added type never reuses one.
	var nextKey by remember { mutableLongStateOf(types.size.toLong()) }

	// Confirm always returns true. It rebuilds every listed type as a registry holder, so the
	// result is a direct set in the cards' order even when the input was a tag.
	SimpleAlertDialog(
		onDismissRequest = onDismissRequest,
		onConfirm = {
			onValueChange(HolderSet.direct(types.values.map { type -> BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(type) }))
			true
		},
		title = title,
		content = {
			Column {
				// Picking a type adds it unless it is listed; the selector keeps showing the first type.
				Selector(
					selected = BuiltInRegistries.ENTITY_TYPE.first(),
					onSelect = { type -> if (types.none { keyed -> keyed.value == type }) types.add(Keyed(nextKey++, type)) },
					items = BuiltInRegistries.ENTITY_TYPE.toList(),
					content = { type -> Text(type.description) },
					itemContent = { type, _ -> Text(type.description) },
					modifier = Modifier.fillMaxWidth(),
				)
				// Dragged cards reorder the types list itself, so the order confirmed is the order
				// shown.
				Spacer(Modifier.height(12.dp))
				OutlinedLabelBox(
					label = { Text(Translatable("hiirosakura.item_editor.from_registry")) },
				) {
					// The list's keys come from the Keyed entries, so they must stay unique.
					// nextKey keeps added entries clear of the loaded ones.
					ReorderableCardList(types) { itemScope, haptic, handleInteraction, isDragging, type, handleHovered, index ->
						HolderSetEntityTypeEditorDialogCardContent(itemScope, haptic, handleInteraction, isDragging, type, handleHovered, types, index)
					}
				}
			}
		}
	)
}
