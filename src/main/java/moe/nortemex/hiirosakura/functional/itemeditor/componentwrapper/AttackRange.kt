/*
 * Edits an attack_range component in a dialog opened from its row. It has six float fields, each
 * bounded to the range given beside it, and each edit passes edit a new AttackRange copied from
 * the current draft with one value changed.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.AttackRange

@Composable
fun AttackRangeComponentWrapper(
	key: Identifier,
	value: AttackRange,
	onValueChange: (AttackRange) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) = DialogComponentRow(key, removeAction, modifier) { onDismissRequest ->
	ComponentEditorDialog(key, value, onValueChange, onDismissRequest) { editing, edit ->
		// Each field with its name and the range the game accepts
		@Composable
		fun field(suffix: String, value: Float, range: ClosedFloatingPointRange<Float>, copy: (Float) -> AttackRange) =
			ComponentFloatField(value, { edit(copy(it)) }, range, { Text(key, suffix = suffix) }, Modifier.fillMaxWidth())
		// Each label is the component key with the suffix, here min_reach. The four reach values
		// share 0 to 64, while hitbox_margin gets 0 to 1 and mob_factor 0 to 2.
		field("min_reach", editing.minRange(), 0f..64f) { editing.copy(minRange = it) }
		field("max_reach", editing.maxRange(), 0f..64f) { editing.copy(maxRange = it) }
		field("min_creative_reach", editing.minCreativeRange(), 0f..64f) { editing.copy(minCreativeRange = it) }
		field("max_creative_reach", editing.maxCreativeRange(), 0f..64f) { editing.copy(maxCreativeRange = it) }
		field("hitbox_margin", editing.hitboxMargin(), 0f..1f) { editing.copy(hitboxMargin = it) }
		field("mob_factor", editing.mobFactor(), 0f..2f) { editing.copy(mobFactor = it) }
	}
}
