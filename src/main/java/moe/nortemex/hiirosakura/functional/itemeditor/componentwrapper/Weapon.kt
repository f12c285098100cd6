package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import net.minecraft.world.item.component.Weapon

@Composable
fun WeaponComponentWrapper(
	key: Identifier,
	value: Weapon,
	onValueChange: (Weapon) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		Box(Modifier.height(DataComponentEditorDefaults.entrySize.height), Alignment.CenterEnd) {
			var showDialog by remember { mutableStateOf(false) }
			IconButton({ showDialog = true }) {
				Icon(
					Icons.EditNote, contentDescription = null
				)
			}
			if (showDialog) {
				WeaponEditorDialog(key, value, onValueChange, { showDialog = false }, { Text(key) })
			}
		}
	}
}

@Composable
fun WeaponEditorDialog(
	key: Identifier,
	value: Weapon,
	onValueChange: (Weapon) -> Unit,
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
				ComponentIntField(
					editing.itemDamagePerAttack(), { editing = editing.copy(itemDamagePerAttack = it) }, 0..Int.MAX_VALUE,
					{ Text(key, suffix = "item_damage_per_attack") }, Modifier.fillMaxWidth(),
				)
				ComponentFloatField(
					editing.disableBlockingForSeconds(), { editing = editing.copy(disableBlockingForSeconds = it) }, 0f..Float.MAX_VALUE,
					{ Text(key, suffix = "disable_blocking_for_seconds") }, Modifier.fillMaxWidth(),
				)
			}
		},
	)
}
