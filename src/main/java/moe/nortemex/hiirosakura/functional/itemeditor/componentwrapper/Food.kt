/*
 * Edits the food component in a dialog opened from its row, where each field calls edit with a
 * copy of the draft that has one property changed.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text

import net.minecraft.resources.Identifier
import net.minecraft.world.food.FoodProperties

/**
 * The expression body returns DialogComponentRow's result, and its lambda gets the close callback
 * the dialog needs.
 */
@Composable
fun FoodComponentWrapper(
	key: Identifier,
	value: FoodProperties,
	onValueChange: (FoodProperties) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) = DialogComponentRow(key, removeAction, modifier) { onDismissRequest ->
	ComponentEditorDialog(key, value, onValueChange, onDismissRequest) { editing, edit ->
		ComponentIntField(
			editing.nutrition(), { edit(editing.copy(nutrition = it)) }, 0..Int.MAX_VALUE,
			{ Text(key, suffix = "nutrition") }, Modifier.fillMaxWidth(),
		)
		// Saturation is given the whole finite float range, negatives included, while nutrition
		// starts at 0.
		ComponentFloatField(
			editing.saturation(), { edit(editing.copy(saturation = it)) }, -Float.MAX_VALUE..Float.MAX_VALUE,
			{ Text(key, suffix = "saturation") }, Modifier.fillMaxWidth(),
		)
		ComponentSwitch(key, "can_always_eat", editing.canAlwaysEat()) { edit(editing.copy(canAlwaysEat = it)) }
	}
}
