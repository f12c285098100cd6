/*
 * Edits a compass's lodestone tracker component. The row shows the target as the dimension id
 * followed by x, y and z, or "-" when there is none. Its edit button opens
 * LodestoneTrackerEditorDialog, which copies the current value into its own state as it enters
 * composition, so the parent's value stays untouched while fields change. Only confirm builds a
 * fresh LodestoneTracker from that state and passes it to onValueChange; dismissing just closes
 * the dialog and discards the draft. The dialog leaves composition when closed, so each opening
 * starts again from the current value.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.util.Optional

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.configwrapper.ParsedTextField
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.core.BlockPos
import net.minecraft.core.GlobalPos
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.component.LodestoneTracker
import net.minecraft.world.level.Level

/**
 * The lodestone the compass points to (dimension and position), if any; the edit button opens the
 * target and whether the compass stays bound to it.
 */
@Composable
fun LodestoneTrackerComponentWrapper(
	key: Identifier,
	value: LodestoneTracker,
	onValueChange: (LodestoneTracker) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		var showDialog by remember { mutableStateOf(false) }
		// target() is an Optional: a present GlobalPos is formatted from its dimension key's id
		// and its block coordinates, so a target at 10, 64, -3 ends in "10 64 -3"; an empty one
		// shows "-".
		Text(Component.literal(value.target().map { "${it.dimension().identifier()} ${it.pos().x} ${it.pos().y} ${it.pos().z}" }.orElse("-")), maxLines = 1)
		IconButton({ showDialog = true }) {
			Icon(Icons.Default.Edit, null)
		}
		// The dialog exists only while the flag is set; its dismiss callback clears the flag,
		// which removes the dialog and its remembered draft.
		if (showDialog) {
			LodestoneTrackerEditorDialog(key, value, onValueChange, { showDialog = false }) { Text(key) }
		}
	}
}

/**
 * Tracked, and the target: none, or a dimension id and a block position. Confirm hands the
 * tracker on, dismiss drops it.
 */
@Composable
fun LodestoneTrackerEditorDialog(
	key: Identifier,
	value: LodestoneTracker,
	onValueChange: (LodestoneTracker) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	val target = value.target()
	// These states are remembered without keys, so a new value arriving while the dialog is open
	// does not reset the draft.
	var tracked by remember { mutableStateOf(value.tracked()) }
	var hasTarget by remember { mutableStateOf(target.isPresent) }
	// A new target starts in the overworld at 0 0 0.
	var dimension by remember { mutableStateOf(target.map { it.dimension().identifier() }.orElse(Level.OVERWORLD.identifier())) }
	var x by remember { mutableIntStateOf(target.map { it.pos().x }.orElse(0)) }
	var y by remember { mutableIntStateOf(target.map { it.pos().y }.orElse(0)) }
	var z by remember { mutableIntStateOf(target.map { it.pos().z }.orElse(0)) }
	SimpleAlertDialog(
		onDismissRequest,
		{
			// With the target switch off, the kept dimension and coordinates are ignored and an
			// empty Optional is stored; switching back on before confirming shows them again. The
			// dimension id is wrapped as a dimension ResourceKey without checking that such a
			// dimension exists.
			val pos = if (hasTarget) Optional.of(GlobalPos.of(ResourceKey.create(Registries.DIMENSION, dimension), BlockPos(x, y, z))) else Optional.empty()
			onValueChange(LodestoneTracker(pos, tracked))
			true
		},
		title = title,
		content = {
			Column(Modifier, Arrangement.spacedBy(12.dp)) {
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "tracked")
					Switch(tracked, { tracked = it })
				}
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "target")
					Switch(hasTarget, { hasTarget = it })
				}
				if (hasTarget) {
					Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
						Text(key, suffix = "target.dimension")
						// runCatching turns an id that Identifier.parse rejects into null instead
						// of an exception.
						ParsedTextField(dimension, { dimension = it }, { runCatching { Identifier.parse(it) }.getOrNull() }, Modifier.width(240.dp))
					}
					Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
						Text(key, suffix = "target.pos")
						// toIntOrNull gives null for text that is not a whole number or lies
						// outside Int, e.g. "3000000000".
						ParsedTextField(x, { x = it }, String::toIntOrNull, Modifier.weight(1f))
						ParsedTextField(y, { y = it }, String::toIntOrNull, Modifier.weight(1f))
						ParsedTextField(z, { z = it }, String::toIntOrNull, Modifier.weight(1f))
					}
				}
			}
		},
	)
}
