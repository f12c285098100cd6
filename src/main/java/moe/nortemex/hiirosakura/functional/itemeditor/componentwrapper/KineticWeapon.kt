/*
 * Edits the kinetic weapon component in a dialog whose fields each call edit with a copy of the
 * draft. Its three conditions go through KineticWeaponConditionEditor, where a switch makes a
 * condition present or empty and the condition's own fields show indented while it is present. The
 * two sounds are optional holders edited by their own selector.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.util.Optional

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.OptionalHolderSoundEventSelector

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.KineticWeapon

/**
 * The dialog content is capped at 480dp and scrolls, as it holds many fields.
 */
@Composable
fun KineticWeaponComponentWrapper(
	key: Identifier,
	value: KineticWeapon,
	onValueChange: (KineticWeapon) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) = DialogComponentRow(key, removeAction, modifier) { onDismissRequest ->
	ComponentEditorDialog(key, value, onValueChange, onDismissRequest, Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState())) { editing, edit ->
		ComponentIntField(
			editing.contactCooldownTicks(), { edit(editing.copy(contactCooldownTicks = it)) }, 0..Int.MAX_VALUE,
			{ Text(key, suffix = "contact_cooldown_ticks") }, Modifier.fillMaxWidth(),
		)
		// Both tick counts accept only values from 0 up.
		ComponentIntField(
			editing.delayTicks(), { edit(editing.copy(delayTicks = it)) }, 0..Int.MAX_VALUE,
			{ Text(key, suffix = "delay_ticks") }, Modifier.fillMaxWidth(),
		)
		// Each condition editor returns the whole Optional, which replaces the draft's field as it
		// is.
		KineticWeaponConditionEditor(key, "dismount_conditions", editing.dismountConditions()) { edit(editing.copy(dismountConditions = it)) }
		KineticWeaponConditionEditor(key, "knockback_conditions", editing.knockbackConditions()) { edit(editing.copy(knockbackConditions = it)) }
		KineticWeaponConditionEditor(key, "damage_conditions", editing.damageConditions()) { edit(editing.copy(damageConditions = it)) }
		// Forward movement and damage multiplier accept any finite float, negatives included.
		ComponentFloatField(
			editing.forwardMovement(), { edit(editing.copy(forwardMovement = it)) }, -Float.MAX_VALUE..Float.MAX_VALUE,
			{ Text(key, suffix = "forward_movement") }, Modifier.fillMaxWidth(),
		)
		ComponentFloatField(
			editing.damageMultiplier(), { edit(editing.copy(damageMultiplier = it)) }, -Float.MAX_VALUE..Float.MAX_VALUE,
			{ Text(key, suffix = "damage_multiplier") }, Modifier.fillMaxWidth(),
		)
		// The selector is given the Optional as it stands, and its result is stored unchanged.
		OptionalHolderSoundEventSelector(
			value = editing.sound(),
			onValueChange = { edit(editing.copy(sound = it)) },
			Modifier.fillMaxWidth(),
			{ Text(key, suffix = "sound") },
		)
		OptionalHolderSoundEventSelector(
			value = editing.hitSound(),
			onValueChange = { edit(editing.copy(hitSound = it)) },
			Modifier.fillMaxWidth(),
			{ Text(key, suffix = "hit_sound") },
		)
	}
}

/**
 * One of the weapon's conditions, or none: the switch sets or clears it, its fields show while set.
 */
@Composable
private fun KineticWeaponConditionEditor(
	key: Identifier,
	suffix: String,
	value: Optional<KineticWeapon.Condition>,
	onValueChange: (Optional<KineticWeapon.Condition>) -> Unit,
) = Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
	// Switching on stores a fresh KineticWeapon.Condition(0), and switching off drops the
	// condition, so its values are lost and switching on again starts from Condition(0).
	ComponentSwitch(key, suffix, value.isPresent) { onValueChange(if (it) Optional.of(KineticWeapon.Condition(0)) else Optional.empty()) }
	// orElse(null) lets the fields show only while a condition is present.
	value.orElse(null)?.let { condition ->
		Column(Modifier.padding(start = 16.dp), Arrangement.spacedBy(8.dp)) {
			// Each field wraps its changed copy in Optional.of, so editing a field never clears
			// the condition.
			ComponentIntField(
				condition.maxDurationTicks(), { onValueChange(Optional.of(condition.copy(maxDurationTicks = it))) }, 0..Int.MAX_VALUE,
				{ Text(key, suffix = "max_duration_ticks") }, Modifier.fillMaxWidth(),
			)
			ComponentFloatField(
				condition.minSpeed(), { onValueChange(Optional.of(condition.copy(minSpeed = it))) }, -Float.MAX_VALUE..Float.MAX_VALUE,
				{ Text(key, suffix = "min_speed") }, Modifier.fillMaxWidth(),
			)
			ComponentFloatField(
				condition.minRelativeSpeed(), { onValueChange(Optional.of(condition.copy(minRelativeSpeed = it))) }, -Float.MAX_VALUE..Float.MAX_VALUE,
				{ Text(key, suffix = "min_relative_speed") }, Modifier.fillMaxWidth(),
			)
		}
	}
}
