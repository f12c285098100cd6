/*
 * Edits the Weapon component in a dialog opened from its row. ComponentEditorDialog supplies the
 * draft and an edit callback, and each field passes on a copy of the draft with only that field
 * changed.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.Weapon

@Composable
fun WeaponComponentWrapper(
	key: Identifier,
	value: Weapon,
	onValueChange: (Weapon) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) = DialogComponentRow(key, removeAction, modifier) { onDismissRequest ->
	ComponentEditorDialog(key, value, onValueChange, onDismissRequest) { editing, edit ->
		ComponentIntField(
			editing.itemDamagePerAttack(), { edit(editing.copy(itemDamagePerAttack = it)) }, 0..Int.MAX_VALUE,
			{ Text(key, suffix = "item_damage_per_attack") }, Modifier.fillMaxWidth(),
		)
		// Blocking may be disabled for zero or more seconds, with no fixed upper bound.
		ComponentFloatField(
			editing.disableBlockingForSeconds(), { edit(editing.copy(disableBlockingForSeconds = it)) }, 0f..Float.MAX_VALUE,
			{ Text(key, suffix = "disable_blocking_for_seconds") }, Modifier.fillMaxWidth(),
		)
	}
}
