/*
 * Lets the user edit a piercing weapon data component in the item editor. The row shows the
 * component's key with an edit button, and pressing it sets a local flag that opens a dialog. The
 * dialog keeps its own working copy and replaces it through the copy extension on every switch or
 * sound change. Only the dialog's second lambda passes that copy to onValueChange, so closing any
 * other way leaves the caller's value unchanged.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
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

import java.util.Optional

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEditorDefaults
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.OptionalHolderSoundEventSelector
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog

import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.item.component.PiercingWeapon

@Composable
fun PiercingWeaponComponentWrapper(
	key: Identifier,
	value: PiercingWeapon,
	onValueChange: (PiercingWeapon) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
	horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.End),
	verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
	DataComponentEntryRow(
		key,
		removeAction, modifier, horizontalArrangement, verticalAlignment,
	) {
		Box(Modifier.height(DataComponentEditorDefaults.entrySize.height), Alignment.TopStart) {
			// The flag is remembered inside each entry's row, so every entry has its own dialog
			// state, and it starts closed.
			var showDialog by remember { mutableStateOf(false) }
			IconButton(
				{ showDialog = true }, Modifier.align(Alignment.CenterEnd),
				content = { Icon(Icons.Default.Edit, null) },
			)
			// When the flag clears, the dialog leaves composition and its remembered copy is
			// dropped, so reopening starts again from the current value.
			if (showDialog) {
				PiercingWeaponEditorDialog(
					key, value, onValueChange, { showDialog = false }, { Text(key) },
				)
			}
		}
	}
}

@Composable
fun PiercingWeaponEditorDialog(
	key: Identifier,
	value: PiercingWeapon,
	onValueChange: (PiercingWeapon) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	// remember has no key, so a new value from the caller does not reset this copy while the
	// dialog stays open.
	var editing by remember { mutableStateOf(value) }
	SimpleAlertDialog(
		onDismissRequest, {
			// The whole working copy goes out in one call, so the caller gets all the edits
			// together.
			onValueChange(editing)
			true
		},
		title = title,
		content = {
			Column(Modifier, Arrangement.spacedBy(12.dp), Alignment.Start) {
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "deals_knockback")
					Switch(
						checked = editing.dealsKnockback(),
						onCheckedChange = {
							editing = editing.copy(dealsKnockback = it)
						},
					)
				}

				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(key, suffix = "dismounts")
					Switch(
						checked = editing.dismounts(),
						onCheckedChange = {
							editing = editing.copy(dismounts = it)
						},
					)
				}

				// The selector writes back an Optional, and copy stores it as given, so choosing
				// empty clears the sound.
				OptionalHolderSoundEventSelector(
					value = editing.sound(),
					onValueChange = { editing = editing.copy(sound = it) },
					Modifier.fillMaxWidth().height(64.dp),
					{ Text(key, suffix = "sound") },
				)

				OptionalHolderSoundEventSelector(
					value = editing.hitSound(),
					onValueChange = { editing = editing.copy(hitSound = it) },
					Modifier.fillMaxWidth().height(64.dp),
					{ Text(key, suffix = "hit_sound") },
				)
			}
		},
	)
}

/**
 * Builds a new PiercingWeapon in which every field not passed keeps the receiver's value. For
 * example, copy(dismounts = true) keeps knockback and both sounds unchanged.
 */
fun PiercingWeapon.copy(
	dealsKnockback: Boolean = this.dealsKnockback(),
	dismounts: Boolean = this.dismounts(),
	sound: Optional<Holder<SoundEvent>> = this.sound(),
	hitSound: Optional<Holder<SoundEvent>> = this.hitSound(),
): PiercingWeapon {
	return PiercingWeapon(
		dealsKnockback,
		dismounts,
		sound,
		hitSound,
	)
}
