/*
 * Edits an attribute_modifiers component on three levels: a row opens a list dialog, and each card
 * in that list opens an entry dialog. Each dialog keeps its own draft in remembered state. The
 * entry dialog's confirm writes into the list's draft. The caller sees a change only when the list
 * dialog's confirm builds a new ItemAttributeModifiers.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.plainText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values
import moe.nortemex.ibukigourd.ui.preset.Text as ComponentText

import net.minecraft.core.Holder
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.entity.EquipmentSlotGroup
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.item.component.ItemAttributeModifiers

/**
 * The list dialog gets the row's dismiss callback, and its title comes from the component key.
 */
@Composable
fun AttributeModifiersComponentWrapper(
	key: Identifier,
	value: ItemAttributeModifiers,
	onValueChange: (ItemAttributeModifiers) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DialogComponentRow(key, removeAction, modifier) { onDismissRequest ->
		AttributeModifiersEditorDialog(key, value, onValueChange, onDismissRequest, { Text(key) })
	}
}

/**
 * The modifiers as cards (each edited in its own dialog, or removed), and the button that adds one.
 */
@Composable
fun AttributeModifiersEditorDialog(
	key: Identifier,
	value: ItemAttributeModifiers,
	onValueChange: (ItemAttributeModifiers) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	// The draft is handed on only by confirm
	val entries = value.modifiers().rememberKeyedList()
	// Starts at the entry count and rises with each add: with three entries, the first added
	// modifier gets key 3 and id modifier_3, and the next gets key 4.
	var nextKey by remember { mutableLongStateOf(entries.size.toLong()) }
	SimpleAlertDialog(
		onDismissRequest, {
			// The draft's values are read in their current order, so removals, additions and edits
			// reach the caller together.
			onValueChange(ItemAttributeModifiers(entries.values))
			true
		},
		title = title,
		content = {
			Column(Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp)) {
				// Wrapping each card in key(entryKey) ties its remembered state, such as its
				// editing flag, to the entry instead of its position, so removing a card above
				// does not open or close another card's dialog.
				entries.forEachIndexed { index, (entryKey, entry) ->
					androidx.compose.runtime.key(entryKey) {
						// index is the position at this composition, and replace and remove act on
						// that slot of the draft.
						AttributeModifierCard(key, entry, { entries[index] = entries[index].copyValue(it) }, { entries.removeAt(index) })
					}
				}
				TextButton({
					// A new modifier adds nothing to the first attribute until it is edited
					val id = Identifier("hiirosakura", "modifier_$nextKey")
					// first() needs at least one registered attribute, and nextKey++ gives the
					// next add a fresh key and id.
					entries.add(Keyed(nextKey++, ItemAttributeModifiers.Entry(attributes.first(), AttributeModifier(id, 0.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.ANY)))
				}) {
					Icon(Icons.add, IGLang.misc.add.plainText)
					// The style is read from LocalTextStyle at this point, so the label follows whatever
					// text style encloses the call site.
					ComponentText(IGLang.misc.add)
				}
			}
		},
	)
}

/** The attributes to pick from: the registry's. */
private val attributes: List<Holder<Attribute>>
	get() = BuiltInRegistries.ATTRIBUTE.keySet().map { BuiltInRegistries.ATTRIBUTE.get(it).get() }

/** An attribute by its id: a single line with ellipsis keeps long names from widening the row. */
@Composable
private fun AttributeText(attribute: Holder<Attribute>) =
	Text(attribute.registeredName, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)

/**
 * A card shows the attribute and a one-line summary, and keeps its own flag for whether its entry
 * dialog is open.
 */
@Composable
private fun AttributeModifierCard(
	key: Identifier,
	entry: ItemAttributeModifiers.Entry,
	onValueChange: (ItemAttributeModifiers.Entry) -> Unit,
	removeAction: () -> Unit,
) = OutlinedCard(Modifier.fillMaxWidth()) {
	Row(Modifier.padding(8.dp).fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		Column(Modifier.weight(1f)) {
			AttributeText(entry.attribute())
			val modifier = entry.modifier()
			// For a freshly added entry this reads 0.0 add_value · any · hiirosakura:modifier_3,
			// and the ellipsis keeps it to one line.
			Text("${modifier.amount()} ${modifier.operation().name.lowercase()} · ${entry.slot().name.lowercase()} · ${modifier.id()}", maxLines = 1, overflow = TextOverflow.Ellipsis)
		}
		var editing by remember { mutableStateOf(false) }
		IconButton({ editing = true }) {
			// Another edit icon; a null content description leaves it unlabelled for accessibility.
			Icon(Icons.EditNote, null)
		}
		if (editing) {
			// Its confirm goes through onValueChange, which replaces this entry in the list's
			// draft.
			AttributeModifierEditorDialog(key, entry, onValueChange, { editing = false })
		}
		RemoveButton(removeAction)
	}
}

/** How a modifier's tooltip line is shown, as its selector offers it. */
private enum class DisplayKind { DEFAULT, HIDDEN, OVERRIDE }

/**
 * Edits one entry's attribute, modifier and tooltip display, all held in one draft that confirm
 * passes to onValueChange.
 */
@Composable
private fun AttributeModifierEditorDialog(
	key: Identifier,
	value: ItemAttributeModifiers.Entry,
	onValueChange: (ItemAttributeModifiers.Entry) -> Unit,
	onDismissRequest: () -> Unit,
) {
	// The draft starts from the entry as it was when the dialog opened, and each control below
	// replaces it with a copy.
	var editing by remember { mutableStateOf(value) }
	SimpleAlertDialog(
		onDismissRequest, {
			onValueChange(editing)
			true
		},
		title = { AttributeText(editing.attribute()) },
		content = {
			Column(Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()), Arrangement.spacedBy(12.dp)) {
				// Read once per recomposition, so each modifier field copies from the current
				// modifier and changes only its own part.
				val modifier = editing.modifier()
				Selector(
					editing.attribute(), { editing = editing.copy(attribute = it) },
					items = attributes,
					content = { AttributeText(it) },
					label = { Text(key, suffix = "attribute") },
					itemContent = { it, _ -> AttributeText(it) },
					modifier = Modifier.fillMaxWidth(),
				)
				// The text is trimmed and then parsed, and a parse that throws becomes null
				// instead of an exception, so " hiirosakura:modifier_3 " parses once trimmed.
				ComponentValueField(
					modifier.id(), { editing = editing.copy(modifier = modifier.copy(id = it)) },
					{ runCatching { Identifier.parse(it.trim()) }.getOrNull() },
					{ Text(key, suffix = "id") }, Modifier.fillMaxWidth(),
				)
				// Only finite numbers pass: "2.5" gives 2.5, while "NaN" and "1e999", which parses
				// to infinity, give null.
				ComponentValueField(
					modifier.amount(), { editing = editing.copy(modifier = modifier.copy(amount = it)) },
					{ it.trim().toDoubleOrNull()?.takeIf { v -> v.isFinite() } },
					{ Text(key, suffix = "amount") }, Modifier.fillMaxWidth(),
				)
				// The change lambda has the picked constant as its receiver, so this is the new
				// operation.
				EnumSelector(
					modifier.operation(), { editing = editing.copy(modifier = modifier.copy(operation = this)) },
					label = { Text(key, suffix = "operation") },
					modifier = Modifier.fillMaxWidth(),
				)
				EnumSelector(
					editing.slot(), { editing = editing.copy(slot = this) },
					label = { Text(key, suffix = "slot") },
					modifier = Modifier.fillMaxWidth(),
				)
				// Read before the selector so that the choice below can keep an existing override.
				val display = editing.display()
				EnumSelector(
					when (display) {
						ItemAttributeModifiers.Display.Default -> DisplayKind.DEFAULT
						ItemAttributeModifiers.Display.Hidden -> DisplayKind.HIDDEN
						is ItemAttributeModifiers.Display.OverrideText -> DisplayKind.OVERRIDE
					},
					{
						editing = editing.copy(display = when (this) {
							DisplayKind.DEFAULT -> ItemAttributeModifiers.Display.Default
							DisplayKind.HIDDEN -> ItemAttributeModifiers.Display.Hidden
							// Picking override while one is already set keeps its text. Coming
							// from default or hidden starts with empty literal text.
							DisplayKind.OVERRIDE -> display as? ItemAttributeModifiers.Display.OverrideText
								?: ItemAttributeModifiers.Display.OverrideText(Component.literal(""))
						})
					},
					label = { Text(key, suffix = "display") },
					modifier = Modifier.fillMaxWidth(),
				)
				// Shown only while the draft's display is an override. Each keystroke stores a new
				// literal built from the field's string, so the text keeps no styling from the
				// original component.
				if (display is ItemAttributeModifiers.Display.OverrideText) {
					// The override's text, as plain text
					OutlinedTextField(
						display.component().string,
						{ editing = editing.copy(display = ItemAttributeModifiers.Display.OverrideText(Component.literal(it))) },
						Modifier.fillMaxWidth(),
					)
				}
			}
		},
	)
}
