/*
 * Shows and edits an ItemStackMatcher in config UI. Two displayer composables wrap the shared
 * matcher displayers and open a private editor dialog over the matcher's entries. That dialog
 * offers the add menu, draws each entry through ItemStackMatcherEntryItem, and on confirm builds
 * an ItemStackMatcher from the edited entry list for the caller's callback. ItemStackMatchEntryRow
 * renders one entry with a summary, an edit button that opens the dialog for that entry's kind,
 * and a remove button. The add menu and the row's dialog switch cover the same nine entry kinds.
 */
package moe.nortemex.hiirosakura.ui.widget.matcher.itemstack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatchEntry
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.hiirosakura.ui.widget.AddMenuOption
import moe.nortemex.hiirosakura.ui.widget.matcher.MatchEntryInfo
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherDisplayerEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherDisplayerInnerEditor
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherEditButton
import moe.nortemex.hiirosakura.ui.widget.matcher.MatcherEditorDialog
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.core.component.DataComponents
import net.minecraft.world.item.Items
import net.minecraft.world.item.Rarity

/**
 * A matcher in a config row: its entries as one line in the box [editorModifier] sizes, and an edit
 * button that opens the matcher editor. Each confirmed edit goes to [onChange] at once.
 */
@Composable
fun ItemStackMatcherDisplayerEditor(
	matcher: ItemStackMatcher,
	onChange: (ItemStackMatcher) -> Unit,
	modifier: Modifier = Modifier,
	editorModifier: RowScope.() -> Modifier = { Modifier.weight(1f) },
) = MatcherDisplayerEditor(matcher.entries, modifier, editorModifier) { ItemStackMatcherEditorDialog(matcher, it, onChange) }

/**
 * A matcher inside another editor (a map row, an add dialog, a nested entry): an outlined box with
 * [label], the entries as one line and an edit button that opens the matcher editor.
 */
@Composable
fun ItemStackMatcherDisplayerInnerEditor(
	value: ItemStackMatcher,
	onValueChange: (ItemStackMatcher) -> Unit,
	label: @Composable () -> Unit = {},
	modifier: Modifier = Modifier,
) = MatcherDisplayerInnerEditor(value.entries, label, modifier) { ItemStackMatcherEditorDialog(value, it, onValueChange) }

/**
 * The add menu: one option per entry kind, each starting from a sensible value (the held item for
 * an item entry) and opening that kind's editor.
 */
private val addMenuOptions: List<AddMenuOption<ItemStackMatchEntry>> = listOf(
	AddMenuOption({ Text(ItemStackMatchEntry.Item.title) }, {
		// Starts from the held stack's item, or air when ItemStackMatcher.handheldItemStack is
		// null. The lambda is read when a default is built, not when this top-level list is
		// created.
		ItemStackMatchEntry.Item(ItemStackMatcher.handheldItemStack?.item ?: Items.AIR)
	}, ItemStackItemEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.Name.title) }, { ItemStackMatchEntry.Name("") }, ItemStackNameEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.Script.title) }, { ItemStackMatchEntry.Script("true") }, ItemStackScriptEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.Count.title) }, { ItemStackMatchEntry.Count(1..64) }, ItemStackCountEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.Rarity.title) }, { ItemStackMatchEntry.Rarity(Rarity.COMMON) }, ItemStackRarityEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.Enchantment.title) }, { ItemStackMatchEntry.Enchantment("minecraft:sharpness") }, ItemStackEnchantmentEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.Tag.title) }, { ItemStackMatchEntry.Tag("minecraft:logs") }, ItemStackTagEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.DataComponentType.title) }, {
		// A fixed component type; later edits go through the text dialog, which accepts only ids
		// found in BuiltInRegistries.DATA_COMPONENT_TYPE.
		ItemStackMatchEntry.DataComponentType(DataComponents.CUSTOM_NAME)
	}, ItemStackDataComponentTypeEntryEditor),
	AddMenuOption({ Text(ItemStackMatchEntry.Matcher.title) }, { ItemStackMatchEntry.Matcher(ItemStackMatcher()) }, ItemStackNestedMatcherEntryEditor),
)

/**
 * Edits the entry list of matcher, and the dialog's confirmed list is wrapped in a new
 * ItemStackMatcher, so onConfirm receives a matcher built from that list.
 */
@Composable
private fun ItemStackMatcherEditorDialog(matcher: ItemStackMatcher, onDismiss: () -> Unit, onConfirm: (ItemStackMatcher) -> Unit) =
	MatcherEditorDialog(matcher.entries, HSLang.itemStackMatcher.title, addMenuOptions, onDismiss, { onConfirm(ItemStackMatcher(it)) }) { entry, entries, index, haptic, isDragging ->
		ItemStackMatcherEntryItem(entry, entries, index, haptic)(this, isDragging)
	}

/**
 * One entry of the matcher editor: drag handle, the entry's summary, edit and remove buttons.
 */
@Composable
fun ItemStackMatchEntryRow(
	entry: ItemStackMatchEntry,
	onChange: (ItemStackMatchEntry) -> Unit,
	onRemove: () -> Unit,
	dragHandle: @Composable () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Whether this row's entry dialog is open. It is remembered per row with no key, so it is not
	// reset when entry changes.
	var editing by remember { mutableStateOf(false) }
	Row(modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		dragHandle()
		// Item and rarity entries have their own summaries, and every other kind falls back to
		// MatchEntryInfo.
		Box(Modifier.weight(1f)) {
			when (entry) {
				is ItemStackMatchEntry.Item -> ItemStackMatchEntryItemInfo(entry)
				is ItemStackMatchEntry.Rarity -> ItemStackMatchEntryRarityInfo(entry)
				else -> MatchEntryInfo(entry)
			}
		}
		// Every kind gets this edit button here, script included, unlike the block matcher row,
		// where the script row has its own.
		MatcherEditButton { editing = true }
		// Removal goes straight to onRemove, with no confirmation step in this row.
		IconButton(onRemove) { Icon(Icons.delete, IGLang.misc.delete.string) }
	}
	// Composed after the Row while editing is true; the chosen dialog receives the current entry
	// and reports its result straight to onChange.
	if (editing) {
		// The only place in this row that clears editing; every branch passes it as the dialog's
		// dismiss callback.
		val onDismiss = { editing = false }
		// One branch per entry kind, matching the nine add menu options, so any kind added to the
		// menu needs a dialog here too.
		when (entry) {
			is ItemStackMatchEntry.Item -> ItemStackMatchEntryItemEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.Count -> ItemStackMatchEntryCountEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.Name -> ItemStackMatchEntryNameEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.Rarity -> ItemStackMatchEntryRarityEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.Enchantment -> ItemStackMatchEntryEnchantmentEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.Tag -> ItemStackMatchEntryTagEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.DataComponentType -> ItemStackMatchEntryDataComponentTypeEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.Matcher -> ItemStackMatchEntryMatcherEditorDialog(onDismiss, entry, onChange)
			is ItemStackMatchEntry.Script -> ItemStackMatchEntryScriptEditorDialog(onDismiss, entry, onChange)
		}
	}
}
