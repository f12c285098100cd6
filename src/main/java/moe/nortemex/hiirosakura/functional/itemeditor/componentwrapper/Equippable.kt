/*
 * Edits an Equippable component. The row shows the slot and opens an editor dialog that works on a
 * draft. Every field change replaces the draft with the result of copy, and the draft reaches
 * onValueChange only on confirm. The asset id, camera overlay and allowed entities are Optional:
 * each opens its own nested dialog that writes into the same draft, and its clear button sets
 * Optional.empty(). Equipment assets are listed from the client resource manager, while the camera
 * overlay is typed and parsed as an Identifier.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.HolderSetEntityTypeEditorDialog
import moe.nortemex.hiirosakura.ui.widget.SoundEventSelector
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.client.Minecraft
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.item.equipment.EquipmentAsset
import net.minecraft.world.item.equipment.EquipmentAssets
import net.minecraft.world.item.equipment.Equippable

// region Equippable

/**
 * The equippable component: the row shows its slot, the edit button opens the editor of its
 * fields.
 */
@Composable
fun EquippableComponentWrapper(
	key: Identifier,
	value: Equippable,
	onValueChange: (Equippable) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		// The slot's enum name is lowercased for display, so HEAD shows as head.
		Text(value.slot().name.lowercase())
		// The flag lives in the row, so the dialog is composed only while it is true and starts
		// from the current value each time it opens.
		var showDialog by remember { mutableStateOf(false) }
		IconButton({ showDialog = true }) {
			// 编辑 Icon
			Icon(Icons.EditNote, null)
		}
		if (showDialog) {
			EquippableEditorDialog(key, value, onValueChange, { showDialog = false })
		}
	}
}

/**
 * Edits every field of the component; the three optional ones are set by their edit button and
 * cleared by their delete button. Confirm hands the new value on, dismiss drops the draft.
 */
@Composable
fun EquippableEditorDialog(
	key: Identifier,
	value: Equippable,
	onValueChange: (Equippable) -> Unit,
	onDismissRequest: () -> Unit,
) {
	// The draft is captured once, when the dialog enters composition, so changes to value from
	// outside do not reach it while the dialog stays open.
	var editing by remember { mutableStateOf(value) }
	// Each of these three flags composes one nested dialog below, after the outer dialog.
	var editingAsset by remember { mutableStateOf(false) }
	var editingOverlay by remember { mutableStateOf(false) }
	var editingEntities by remember { mutableStateOf(false) }
	FlexibleDialog(
		onDismissRequest,
		{
			// Confirm hands the whole draft on at once and returns true, and until then the item
			// keeps its old component.
			onValueChange(editing)
			true
		},
		Modifier.padding(24.dp).size(640.dp, 640.dp),
		title = { Text(key) },
	) {
		Column(Modifier.verticalScroll(rememberScrollState()), Arrangement.spacedBy(12.dp)) {
			// EnumSelector passes the chosen slot as the lambda's receiver, hence slot = this.
			EnumSelector(
				editing.slot(),
				{ editing = editing.copy(slot = this) },
				content = { Text(name.lowercase()) },
				label = { Text(key, suffix = "slot") },
				itemContent = { Text(name.lowercase()) },
				modifier = Modifier.fillMaxWidth(),
			)
			SoundField(key, "equip_sound", editing.equipSound()) { editing = editing.copy(equipSound = it) }
			// The edit lambda only raises a flag: the asset is chosen in EquipmentAssetDialog and
			// stored as Optional.of(it).
			OptionalField(key, "asset_id", { editingAsset = true }, { editing = editing.copy(assetId = Optional.empty()) }) {
				// getOrNull turns an empty Optional into no content, which leaves the middle of
				// the row blank.
				editing.assetId().getOrNull()?.let { EquipmentAssetKeyText(it) }
			}
			OptionalField(key, "camera_overlay", { editingOverlay = true }, { editing = editing.copy(cameraOverlay = Optional.empty()) }) {
				editing.cameraOverlay().getOrNull()?.let { Text(it.toString(), overflow = TextOverflow.Ellipsis, maxLines = 1) }
			}
			OptionalField(key, "allowed_entities", { editingEntities = true }, { editing = editing.copy(allowedEntities = Optional.empty()) }) {
				// Entity holders are shown by registered name, joined with joinToString's default
				// ", " separator and cut to one line.
				editing.allowedEntities().getOrNull()?.let { entities ->
					Text(entities.joinToString { it.registeredName }, overflow = TextOverflow.Ellipsis, maxLines = 1)
				}
			}
			// Each switch writes its Boolean straight into the draft through copy.
			SwitchField(key, "dispensable", editing.dispensable()) { editing = editing.copy(dispensable = it) }
			SwitchField(key, "swappable", editing.swappable()) { editing = editing.copy(swappable = it) }
			SwitchField(key, "damage_on_hurt", editing.damageOnHurt()) { editing = editing.copy(damageOnHurt = it) }
			SwitchField(key, "equip_on_interact", editing.equipOnInteract()) { editing = editing.copy(equipOnInteract = it) }
			SwitchField(key, "can_be_sheared", editing.canBeSheared()) { editing = editing.copy(canBeSheared = it) }
			SoundField(key, "shearing_sound", editing.shearingSound()) { editing = editing.copy(shearingSound = it) }
		}
	}
	// The nested dialogs write into the draft, not the item, so their choices are lost if the
	// outer dialog is dismissed.
	if (editingAsset) {
		EquipmentAssetDialog(editing.assetId(), { editing = editing.copy(assetId = Optional.of(it)) }, { editingAsset = false })
	}
	if (editingOverlay) {
		CameraOverlayDialog(editing.cameraOverlay(), { editing = editing.copy(cameraOverlay = Optional.of(it)) }, { editingOverlay = false })
	}
	if (editingEntities) {
		// Without allowed entities the editor starts from an empty direct set, and confirming it
		// stores Optional.of that empty set, which differs from the cleared field.
		HolderSetEntityTypeEditorDialog(
			editing.allowedEntities().orElse(HolderSet.direct(emptyList())),
			{ editing = editing.copy(allowedEntities = Optional.of(it)) },
			{ editingEntities = false },
		) { Text(key, suffix = "allowed_entities") }
	}
}

@Composable
private fun SwitchField(key: Identifier, suffix: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
	Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
		Text(key, suffix = suffix)
		Switch(checked, onCheckedChange)
	}
}

@Composable
private fun SoundField(key: Identifier, suffix: String, sound: Holder<SoundEvent>, onSoundChange: (Holder<SoundEvent>) -> Unit) {
	Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(4.dp)) {
		Text(key, suffix = suffix)
		// The selector works on SoundEvent values, so the holder is unwrapped with value() and the
		// pick is wrapped again from BuiltInRegistries.SOUND_EVENT.
		SoundEventSelector(sound.value(), { onSoundChange(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(it)) })
	}
}

/**
 * An optional field: its name, its value (nothing when empty), and its edit and delete buttons.
 */
@Composable
private fun OptionalField(key: Identifier, suffix: String, onEdit: () -> Unit, onClear: () -> Unit, content: @Composable RowScope.() -> Unit) {
	// The minimum keeps a row at least 48dp tall even when its value is empty.
	Row(Modifier.fillMaxWidth().heightIn(min = 48.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		Text(key, suffix = suffix)
		// The weighted middle row takes the free width and aligns the value to its end, which
		// pushes both buttons to the right.
		Row(Modifier.weight(1f), Arrangement.End, Alignment.CenterVertically, content)
		IconButton(onEdit) {
			// 编辑 Icon
			Icon(Icons.EditNote, null)
		}
		IconButton(onClear) {
			// 删除 Icon
			Icon(Icons.delete, null)
		}
	}
}

/**
 * Picks the equipment asset among those the resources hold.
 */
@Composable
private fun EquipmentAssetDialog(
	value: Optional<ResourceKey<EquipmentAsset>>,
	onValueChange: (ResourceKey<EquipmentAsset>) -> Unit,
	onDismissRequest: () -> Unit,
) {
	// remember lists the resources once per opening of the dialog, not on every recomposition.
	val assets = remember { equipmentAssets() }
	// Starts from the current id, else from the first listed asset; it is null only when the value
	// is empty and no asset is found.
	var selected by remember { mutableStateOf(value.getOrNull() ?: assets.firstOrNull()) }
	// Returns true even when nothing is selected, so confirming with no assets just closes the
	// dialog without a change.
	val confirm = {
		selected?.let(onValueChange)
		true
	}
	// The custom confirm button runs confirm and dismisses only when it returns true.
	SimpleAlertDialog(
		onDismissRequest,
		confirm,
		title = {
			// 从资源管理器获取 Text
			Text(HSLang.itemEditor.fromResourceManager)
		},
		confirmButton = { TextButton({ if (confirm()) onDismissRequest() }) { ConfirmText() } },
	) {
		// With no selection there is nothing to build a Selector around, so the empty-list text
		// shows instead.
		selected?.let { current ->
			Selector(
				current,
				{ selected = it },
				assets,
				content = { EquipmentAssetKeyText(it) },
				itemContent = { resourceId, isSelected -> EquipmentAssetKeyItemText(resourceId, isSelected) },
			)
		} ?: Text(IGLang.misc.hasNothing)
	}
}

/**
 * Sets the camera overlay by its id; confirm takes only a valid one.
 */
@Composable
private fun CameraOverlayDialog(
	value: Optional<Identifier>,
	onValueChange: (Identifier) -> Unit,
	onDismissRequest: () -> Unit,
) {
	var text by remember { mutableStateOf(value.getOrNull()?.toString() ?: "") }
	// Parsed on every recomposition; any exception from Identifier.parse, such as for upper-case
	// letters, yields null.
	val id = runCatching { Identifier.parse(text) }.getOrNull()
	// Returns false while the text does not parse, so the confirm button leaves the dialog open.
	val confirm = {
		id?.let(onValueChange)
		id != null
	}
	SimpleAlertDialog(
		onDismissRequest,
		confirm,
		confirmButton = { TextButton({ if (confirm()) onDismissRequest() }) { ConfirmText() } },
	) {
		OutlinedTextField(text, { text = it }, singleLine = true, isError = id == null)
	}
}

/** The equipment assets the resources hold: assets/<namespace>/equipment/<path>.json. */
private fun equipmentAssets(): List<ResourceKey<EquipmentAsset>> =
	Minecraft.getInstance().resourceManager.listResources("equipment") { it.path.endsWith(".json") }.keys.map {
		// An id such as minecraft:equipment/diamond.json loses its folder and extension and
		// becomes minecraft:diamond under EquipmentAssets.ROOT_ID; equipment/a/b.json keeps its
		// sub-path as a/b.
		ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier(it.namespace, it.path.removePrefix("equipment/").removeSuffix(".json")))
	}

/**
 * Text confirm (TextButton 内容)
 */
@Composable
private fun RowScope.ConfirmText() {
	Text(IGLang.misc.confirm)
}

/**
 * 装备资源 Key 的 Identifier 文本 (单行, 超出省略)
 */
@Composable
private fun EquipmentAssetKeyText(key: ResourceKey<EquipmentAsset>) {
	Text(key.identifier().toString(), overflow = TextOverflow.Ellipsis, maxLines = 1)
}

/**
 * 装备资源 Key 的 Identifier 文本
 */
@Composable
private fun EquipmentAssetKeyItemText(resourceId: ResourceKey<EquipmentAsset>, @Suppress("UNUSED_PARAMETER") isSelected: Boolean) {
	// isSelected is ignored, and list items show the full id without the one-line cut used in the
	// row.
	Text(resourceId.identifier().toString())
}

// endregion Equippable
