package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEditorDefaults
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.UseEffects

@Composable
fun UseEffectsComponentWrapper(
	key: Identifier,
	value: UseEffects,
	onValueChange: (UseEffects) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		Box(Modifier.height(DataComponentEditorDefaults.entrySize.height), Alignment.CenterEnd) {
			var showDialog by remember { mutableStateOf(false) }
			IconButton({ showDialog = true }) {
				/**
				 * A null content description leaves the icon unannounced, so any accessible label must come
				 * from nearby content.
				 */
				Icon(
					Icons.EditNote, contentDescription = null
				)
			}
			if (showDialog) {
				UseEffectsEditorDialog(key, value, onValueChange, { showDialog = false }, { Text(key) })
			}
		}
	}
}

@Composable
fun UseEffectsEditorDialog(
	key: Identifier,
	value: UseEffects,
	onValueChange: (UseEffects) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	// The draft is handed on only by confirm
	var editing by remember { mutableStateOf(value) }
	SimpleAlertDialog(
		onDismissRequest, {
			onValueChange(editing)
			true
		},
		title = title,
		content = {
			Column(Modifier, Arrangement.spacedBy(12.dp), Alignment.Start) {
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "can_sprint")
					Switch(editing.canSprint(), { editing = editing.copy(canSprint = it) })
				}
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "interact_vibrations")
					Switch(editing.interactVibrations(), { editing = editing.copy(interactVibrations = it) })
				}
				ComponentFloatField(
					editing.speedMultiplier(), { editing = editing.copy(speedMultiplier = it) }, 0f..1f,
					{ Text(key, suffix = "speed_multiplier") }, Modifier.fillMaxWidth(),
				)
			}
		},
	)
}
