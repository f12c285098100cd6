package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.MatchEntry
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import net.minecraft.network.chat.HoverEvent
import net.minecraft.world.item.Item

@Composable
private fun ItemStackMatchEntryItemEditorDialogTitle(editingEntry: MutableState<ItemStackMatchEntry.Item>) {
	val component = editingEntry.value.translateText
	// The component's hover event decides which tooltip the title shows
	val hoverEvent = component.style.hoverEvent
	// Each hover event kind gets its own tooltip content; any other kind, or no hover event,
	// leaves the title without a tooltip.
	val modifier = when (hoverEvent) {
		is HoverEvent.ShowText          -> Modifier.plainTooltip(InlineStyleText(hoverEvent.value.string))
		is HoverEvent.ShowItem          -> Modifier.plainTooltip { ItemStackMatchEntryItemShowItemTooltip(hoverEvent) }
		is HoverEvent.ShowEntity        -> Modifier.plainTooltip { ItemStackMatchEntryItemShowEntityTooltip(hoverEvent) }
		is HoverEvent.EntityTooltipInfo -> Modifier.plainTooltip { ItemStackMatchEntryItemEntityTooltipInfo(hoverEvent) }
		else                            -> Modifier
	}
	Text(text = component.toAnnotatedString(), modifier = modifier)
}

@Composable
private fun ItemStackMatchEntryItemEditorDialogEditor(editingEntry: MutableState<ItemStackMatchEntry.Item>) {
	// Every edit replaces the whole state value with a new entry, which makes the dialog recompose
	// with it.
	BasicItemStackMatchEntryItemEditor(
		value = editingEntry.value,
		onValueChange = { editingEntry.value = it }
	)
}

@Composable
private fun BasicItemStackMatchEntryItemEditor(
	value: ItemStackMatchEntry.Item,
	modifier: Modifier = Modifier,
	onValueChange: (ItemStackMatchEntry.Item) -> Unit,
) {

	Row(
		modifier = modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The item picker takes 80% of the row width after the fixed spacer, and the mode selector
		// takes the other 20%.
		SelectItemEditor(
			item = value.item,
			modifier = Modifier
				.weight(0.8f)
				.padding(horizontal = (8f / 2f).dp),
			onValueChange = { BasicItemStackMatchEntryItemEditorItemChanged(onValueChange, value, it) }
		)
		Spacer(Modifier.width(6.dp))
		MatchEntryModeSelector(
			currentMode = value.mode,
			modifier = Modifier
				.weight(0.2f)
				.padding(horizontal = (8f / 2f).dp),
			onModeSelected = { BasicItemStackMatchEntryItemEditorModeChanged(onValueChange, value, it) }
		)
	}

}

private fun BasicItemStackMatchEntryItemEditorItemChanged(
	onValueChange: (ItemStackMatchEntry.Item) -> Unit,
	value: ItemStackMatchEntry.Item,
	item: Item,
) {
	// Rebuilds the entry from the newly picked item, keeping the current match mode, so a changed
	// item never resets the mode.
	onValueChange(ItemStackMatchEntry.Item(item, value.mode))
}

private fun BasicItemStackMatchEntryItemEditorModeChanged(
	onValueChange: (ItemStackMatchEntry.Item) -> Unit,
	value: ItemStackMatchEntry.Item,
	mode: MatchEntry.MatchMode,
) {
	// Only the mode changes; every other field of the entry is kept through copy.
	onValueChange(value.copy(mode = mode))
}
