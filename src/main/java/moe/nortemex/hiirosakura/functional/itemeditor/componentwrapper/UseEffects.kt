/*
 * Edits UseEffects in a dialog opened from its row. ComponentEditorDialog is given onValueChange
 * and supplies the current draft and an edit callback. Each control passes on a copy of the draft
 * with one field changed.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.UseEffects

@Composable
fun UseEffectsComponentWrapper(
	key: Identifier,
	value: UseEffects,
	onValueChange: (UseEffects) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) = DialogComponentRow(key, removeAction, modifier) { onDismissRequest ->
	ComponentEditorDialog(key, value, onValueChange, onDismissRequest) { editing, edit ->
		ComponentSwitch(key, "can_sprint", editing.canSprint()) { edit(editing.copy(canSprint = it)) }
		ComponentSwitch(key, "interact_vibrations", editing.interactVibrations()) { edit(editing.copy(interactVibrations = it)) }
		// The speed multiplier is limited to 0 through 1.
		ComponentFloatField(
			editing.speedMultiplier(), { edit(editing.copy(speedMultiplier = it)) }, 0f..1f,
			{ Text(key, suffix = "speed_multiplier") }, Modifier.fillMaxWidth(),
		)
	}
}
