/*
 * Builds a dialog that edits an item stack without changing the one passed in. The item holder,
 * the count, and a component map made from the item's default components plus the stack's patch
 * are held as state keyed to the given stack. Edits write to that state, and an effect keyed on
 * its values rebuilds the preview stack that confirm hands back. Changing the item type re-bases
 * the component patch on the new item's defaults. A row offers each registered component type the
 * stack lacks, and a lazy list shows one editor per present type.
 */
package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.ItemEditorContentTransform
import moe.nortemex.hiirosakura.ui.widget.DataComponentTypeSelector
import moe.nortemex.hiirosakura.ui.widget.ItemSelector
import moe.nortemex.hiirosakura.util.keyOrUnknown
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.IntField
import moe.nortemex.ibukigourd.ui.preset.ItemIcon
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.PatchedDataComponentMap
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.nbt.NbtOps
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Edits a copy of [itemStack]: on the left its preview; on the right its root type (item type and
 * count) or its data components (each by its own editor, sorted by id, and one to add), the panes
 * sliding from one to the other. Confirm hands the edited stack to [onConfirm]; closing drops it.
 */
@Composable
fun ItemStackEditor(itemStack: ItemStack, onClose: () -> Unit, onConfirm: (ItemStack) -> Unit) {
	val item = remember(itemStack) { mutableStateOf(BuiltInRegistries.ITEM.wrapAsHolder(itemStack.item)) }
	val count = remember(itemStack) { mutableStateOf(itemStack.count) }
	// The stack's patch is laid over the item's default components, so the map holds every
	// effective component, not just the changed ones; asPatch later recovers the difference.
	val dataComponents = remember(itemStack) {
		ObservableDataComponentMap(PatchedDataComponentMap.fromPatch(itemStack.item.components(), itemStack.componentsPatch))
	}
	// Starts as a copy of the passed stack and holds the preview until the effect first runs.
	val editingItem = remember(itemStack) { mutableStateOf(itemStack.copy()) }
	// This list is sorted anew on each recomposition. Because a List compares by content, the
	// remember keys below stay equal while the set of types is unchanged.
	val types = dataComponents.keySet().sortedWith(ComponentKeyComparator())
	// The preview is built anew whenever the item, the count or a component changes.
	LaunchedEffect(item.value, count.value, types.associateWith { dataComponents.get(it) }) {
		// The key maps each type to its value, so this reruns whenever any single component value
		// changes, not only when a type is added or removed.
		updateEditingItem(dataComponents, item, count, editingItem)
	}
	// Confirm hands over the stack the last effect run built, not one assembled from the current
	// fields.
	FlexibleDialog(
		onDismissRequest = onClose,
		onConfirm = {
			onConfirm(editingItem.value)
			true
		},
		modifier = Modifier.padding(24.dp).size(1000.dp, 720.dp),
		title = { titleText() },
	) {
		Row(Modifier.fillMaxSize(), Arrangement.spacedBy(16.dp)) {
			// The left pane is 200dp wide and shows the label, icon and styled name of the preview
			// stack.
			Column(Modifier.width(200.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
				itemPreviewText()
				ItemIcon(editingItem.value, Modifier.size(64.dp))
				Text(editingItem.value.styledHoverName)
			}
			Column(Modifier.weight(1f), Arrangement.spacedBy(8.dp)) {
				// This is not keyed to the stack, so the chosen pane stays when a new stack is
				// passed in; it starts on the root type pane.
				var showComponents by remember { mutableStateOf(false) }
				Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
					FilterChip(!showComponents, { showComponents = false }, { rootTypeText() })
					FilterChip(showComponents, { showComponents = true }, { dataComponentsText() }, leadingIcon = { editIcon })
				}
				// The lambda reads its own target state, not showComponents, so the pane sliding
				// out keeps drawing its old content during the transition.
				AnimatedContent(showComponents, Modifier.weight(1f), transitionSpec = ItemEditorContentTransform) { components ->
					if (!components) Column(Modifier.fillMaxSize(), Arrangement.spacedBy(8.dp)) {
						itemTypeText()
						ItemSelector(item.value.value(), { selected ->
							item.value = BuiltInRegistries.ITEM.wrapAsHolder(selected)
							// The components set or removed stay, against the new item's own.
							dataComponents.delegate = PatchedDataComponentMap.fromPatch(selected.components(), dataComponents.delegate.asPatch())
						})
						IntField(count.value, { count.value = it }, 1..99, label = { Text(Translatable("hiirosakura.item_editor.count")) })
					} else Column(Modifier.fillMaxSize(), Arrangement.spacedBy(8.dp)) {
						AddComponentRow(types, dataComponents, item.value.value())
						// Rebuilt only when the types list or the map object changes; value edits
						// alone reuse it.
						val content = remember(types, dataComponents) { ComponentItemContent(types, dataComponents) }
						LazyColumn(Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
							// Keyed by the type's id string, so rows keep their state when a type
							// is added or removed above them.
							items(types.size, key = { types[it].keyOrUnknown.toString() }) { content(this, it) }
						}
					}
				}
			}
		}
	}
}

/** Picks a component type the stack has not, and adds it with the item's own value, or the empty one. */
@Composable
private fun AddComponentRow(types: List<DataComponentType<*>>, dataComponents: ObservableDataComponentMap, item: Item) {
	// Every registered component type the stack lacks, in the same order as the present ones.
	val addable = BuiltInRegistries.DATA_COMPONENT_TYPE.filter { it !in types }.sortedWith(ComponentKeyComparator())
	var adding by remember { mutableStateOf<DataComponentType<*>?>(null) }
	// Falls back to the first addable type when nothing is picked yet or the pick was just added;
	// with none left, the row is not drawn at all. Example: after the picked type is added, it
	// joins types and leaves addable, and the first remaining type becomes selected.
	val selected = adding?.takeIf { it in addable } ?: addable.firstOrNull() ?: return
	Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		DataComponentTypeSelector(
			selected = selected,
			onSelect = { adding = it },
			items = addable,
			content = { Text(it.keyOrUnknown.toString()) },
			label = { addItemComponentText() },
			itemContent = { type, _ -> Text(type.keyOrUnknown.toString()) },
			searchFilter = { text, type -> type.keyOrUnknown.toString().contains(text) },
			modifier = Modifier.weight(1f),
		)
		// Takes the item's own default for the type first. Otherwise it decodes an empty NBT tag
		// with the type's codec, and if that fails, nothing is added.
		IconButton({
			(item.components().get(selected) ?: selected.codecOrThrow().parse(NbtOps.INSTANCE, NbtOps.INSTANCE.empty()).result().orElse(null))
				?.let { dataComponents.componentUpdate(selected)(it) }
		}) {
			Icon(Icons.add, IGLang.misc.add.string)
		}
	}
}

@Composable
private fun titleText() {
    // The preset Text shows the entry's hover event (text, item or entity) as its tooltip.
    Text(HSLang.itemEditor.title)
}

@Composable
private fun itemTypeText() {
    Text(HSLang.itemEditor.itemType)
}

/**
 * A composable getter: each read emits an Icon. It has no content description, as the chip's text
 * labels it.
 */
private val editIcon
    @Composable
    get() = Icon(Icons.EditNote, contentDescription = null)

@Composable
private fun itemPreviewText() {
    Text(HSLang.itemEditor.itemPreview)
}

@Composable
private fun addItemComponentText() {
    Text(HSLang.itemEditor.addItemComponent)
}

/**
 * Labels for the two chips that switch the right pane.
 */
@Composable
private fun rootTypeText() {
    Text(HSLang.itemEditor.rootType)
}

@Composable
private fun dataComponentsText() {
    Text(HSLang.itemEditor.dataComponents)
}
