/*
 * Edits a SwingAnimation within its row, with an enum selector for the type and an integer field
 * for the duration, whose range starts at 1. Each change passes on a copy of the current value
 * with just that field replaced, so the other field keeps its value.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.ibukigourd.ui.preset.EnumSelector

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.SwingAnimation

/**
 * The swing's kind and its length in ticks, both in the row.
 */
@Composable
fun SwingAnimationComponentWrapper(
	key: Identifier,
	value: SwingAnimation,
	onValueChange: (SwingAnimation) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		EnumSelector(
			value.type(), { onValueChange(value.copy(type = this)) },
			label = { Text(key, suffix = "type") },
			modifier = Modifier.width(140.dp),
		)
		ComponentIntField(
			value.duration(), { onValueChange(value.copy(duration = it)) }, 1..Int.MAX_VALUE,
			{ Text(key, suffix = "duration") }, Modifier.width(120.dp),
		)
	}
}
