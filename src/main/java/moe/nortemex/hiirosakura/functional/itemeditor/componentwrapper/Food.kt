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
import net.minecraft.world.food.FoodProperties

@Composable
fun FoodComponentWrapper(
	key: Identifier,
	value: FoodProperties,
	onValueChange: (FoodProperties) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		Box(Modifier.height(DataComponentEditorDefaults.entrySize.height), Alignment.CenterEnd) {
			var showDialog by remember { mutableStateOf(false) }
			IconButton({ showDialog = true }) { Icon(Icons.EditNote, null) }
			if (showDialog) {
				FoodEditorDialog(key, value, onValueChange, { showDialog = false }, { Text(key) })
			}
		}
	}
}

@Composable
fun FoodEditorDialog(
	key: Identifier,
	value: FoodProperties,
	onValueChange: (FoodProperties) -> Unit,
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
					editing.nutrition(), { editing = editing.copy(nutrition = it) }, 0..Int.MAX_VALUE,
					{ Text(key, suffix = "nutrition") }, Modifier.fillMaxWidth(),
				)
				ComponentFloatField(
					editing.saturation(), { editing = editing.copy(saturation = it) }, -Float.MAX_VALUE..Float.MAX_VALUE,
					{ Text(key, suffix = "saturation") }, Modifier.fillMaxWidth(),
				)
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "can_always_eat")
					Switch(editing.canAlwaysEat(), { editing = editing.copy(canAlwaysEat = it) })
				}
			}
		},
	)
}
