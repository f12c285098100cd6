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
import net.minecraft.world.item.component.AttackRange

@Composable
fun AttackRangeComponentWrapper(
	key: Identifier,
	value: AttackRange,
	onValueChange: (AttackRange) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		Box(Modifier.height(DataComponentEditorDefaults.entrySize.height), Alignment.CenterEnd) {
			var showDialog by remember { mutableStateOf(false) }
			IconButton({ showDialog = true }) { Icon(Icons.EditNote, null) }
			if (showDialog) {
				AttackRangeEditorDialog(key, value, onValueChange, { showDialog = false }, { Text(key) })
			}
		}
	}
}

@Composable
fun AttackRangeEditorDialog(
	key: Identifier,
	value: AttackRange,
	onValueChange: (AttackRange) -> Unit,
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
				// Each field with its name and the range the game accepts
				@Composable
				fun field(suffix: String, value: Float, range: ClosedFloatingPointRange<Float>, copy: (Float) -> AttackRange) =
					ComponentFloatField(value, { editing = copy(it) }, range, { Text(key, suffix = suffix) }, Modifier.fillMaxWidth())
				field("min_reach", editing.minRange(), 0f..64f) { editing.copy(minRange = it) }
				field("max_reach", editing.maxRange(), 0f..64f) { editing.copy(maxRange = it) }
				field("min_creative_reach", editing.minCreativeRange(), 0f..64f) { editing.copy(minCreativeRange = it) }
				field("max_creative_reach", editing.maxCreativeRange(), 0f..64f) { editing.copy(maxCreativeRange = it) }
				field("hitbox_margin", editing.hitboxMargin(), 0f..1f) { editing.copy(hitboxMargin = it) }
				field("mob_factor", editing.mobFactor(), 0f..2f) { editing.copy(mobFactor = it) }
			}
		},
	)
}
