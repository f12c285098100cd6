/*
 * Edits the Tool component in a dialog opened from its row. ToolEditorDialog keeps a draft Tool
 * for the scalar fields and a separate keyed list for the rules; confirm merges the list into the
 * draft and passes the result on, while dismiss discards both. Each rule is drawn by ToolRuleCard,
 * which reports changes through callbacks that replace or remove its entry in the list. The list's
 * keys tie each card's remembered state to its rule, and new keys come from a counter that follows
 * the initial entries.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.util.Optional

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.BlockEditorDialog
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.toAnnotatedString
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values

import net.minecraft.core.HolderSet
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.HoverEvent
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.Tool

/**
 * DialogComponentRow hands the lambda a callback that closes the dialog, which the editor uses as
 * its dismiss request.
 */
@Composable
fun ToolComponentWrapper(
	key: Identifier,
	value: Tool,
	onValueChange: (Tool) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DialogComponentRow(key, removeAction, modifier) { onDismissRequest ->
		ToolEditorDialog(key, value, onValueChange, onDismissRequest, { Text(key) })
	}
}

@Composable
fun ToolEditorDialog(
	key: Identifier,
	value: Tool,
	onValueChange: (Tool) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	// The draft (its rules as a keyed list) is handed on only by confirm
	var editing by remember { mutableStateOf(value) }
	// At confirm the rules in the draft are replaced by this list's values, so rule edits live
	// only here and keep their list order.
	val rules = value.rules().rememberKeyedList()
	// Starts at the initial number of rules, so a new rule's key follows those the list began
	// with.
	var nextKey by remember { mutableLongStateOf(rules.size.toLong()) }
	SimpleAlertDialog(
		onDismissRequest, {
			onValueChange(editing.copy(rules = rules.values))
			true
		},
		title = title,
		content = {
			Column(Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()), Arrangement.spacedBy(12.dp), Alignment.Start) {
				// The range covers every finite float, negative values included.
				ComponentFloatField(
					editing.defaultMiningSpeed(), { editing = editing.copy(defaultMiningSpeed = it) }, -Float.MAX_VALUE..Float.MAX_VALUE,
					{ Text(key, suffix = "default_mining_speed") }, Modifier.fillMaxWidth(),
				)
				// Damage per block may be zero but not negative.
				ComponentIntField(
					editing.damagePerBlock(), { editing = editing.copy(damagePerBlock = it) }, 0..Int.MAX_VALUE,
					{ Text(key, suffix = "damage_per_block") }, Modifier.fillMaxWidth(),
				)
				ComponentSwitch(key, "can_destroy_blocks_in_creative", editing.canDestroyBlocksInCreative()) { editing = editing.copy(canDestroyBlocksInCreative = it) }
				Text(key, suffix = "rules")
				// key(ruleKey) keeps each card's remembered state with its rule when the list
				// shifts. If the first of rules a and b is removed, b moves to index 0, but its
				// card keeps b's key and state.
				rules.forEachIndexed { index, (ruleKey, rule) ->
					androidx.compose.runtime.key(ruleKey) {
						// Edits replace the entry at this index through copyValue, which keeps its
						// key; remove drops it, shifting later rules up.
						ToolRuleCard(key, rule, { rules[index] = rules[index].copyValue(it) }, { rules.removeAt(index) })
					}
				}
				// The new rule starts with an empty direct block set; nextKey++ uses the current
				// counter and then advances it.
				TextButton({ rules.add(Keyed(nextKey++, Tool.Rule(HolderSet.direct(emptyList())))) }) {
					Icon(imageVector = Icons.add, contentDescription = IGLang.misc.add.string)
					val translatable = IGLang.misc.add
					val style = LocalTextStyle.current
					val text = translatable.toAnnotatedString()
					// The hover event of the text decides which tooltip is attached
					val modifier = translatable.style.hoverEvent?.run {
						// Only a ShowText event gives a tooltip, showing its component's string as
						// inline text; any other event, or none, leaves the plain Modifier.
						when (val event = this) {
							is HoverEvent.ShowText -> Modifier.plainTooltip(
								InlineStyleText(event.value().string)
							)

							else -> Modifier
						}
					} ?: Modifier
					Text(
						text = text,
						modifier = modifier,
						onTextLayout = {},
						style = style
					)
				}
			}
		},
	)
}

/**
 * One rule of the tool: the blocks it is for (a tag by its id; the block list's editor writes a
 * list), its speed (none when empty) and whether it gives drops (the box's third state is none).
 */
@Composable
private fun ToolRuleCard(key: Identifier, rule: Tool.Rule, onValueChange: (Tool.Rule) -> Unit, removeAction: () -> Unit) =
	OutlinedCard(Modifier.fillMaxWidth()) {
		Column(Modifier.padding(8.dp), Arrangement.spacedBy(8.dp)) {
			Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
				Text(key, suffix = "blocks")
				val blocks = rule.blocks()
				// A tag shows as "#" and its id. A direct set shows its blocks' registered names
				// joined by commas, cut with an ellipsis when too long.
				Text(
					if (blocks is HolderSet.Named) "#${blocks.key().location()}"
					else blocks.joinToString { it.registeredName },
					Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
				)
				// Remembered inside the keyed card, so an open dialog stays with its rule when
				// rules move.
				var editingBlocks by remember { mutableStateOf(false) }
				IconButton({ editingBlocks = true }) {
					Icon(
						imageVector = Icons.EditNote,
						contentDescription = null,
					)
				}
				if (editingBlocks) {
					// The editor gets the blocks themselves; the chosen list is wrapped back into
					// registry holders and stored as a new direct set. Its dismiss callback clears
					// the flag, which closes it.
					BlockEditorDialog(
						blocks.map { it.value() },
						{ list -> onValueChange(rule.copy(blocks = HolderSet.direct(list.map { BuiltInRegistries.BLOCK.wrapAsHolder(it) }))) },
						{ editingBlocks = false },
						{ Text(key, suffix = "blocks") },
					)
				}
				RemoveButton(removeAction)
			}
			Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
				// The speed is an Optional; the range allows zero and any positive finite value.
				ComponentOptionalFloatField(
					rule.speed(), { onValueChange(rule.copy(speed = it)) }, 0f..Float.MAX_VALUE,
					{ Text(key, suffix = "speed") }, Modifier.width(160.dp),
				)
				val drops = rule.correctForDrops()
				// An empty value shows as the indeterminate box, true as checked and false as
				// unchecked.
				TriStateCheckbox(
					drops.map { if (it) ToggleableState.On else ToggleableState.Off }.orElse(ToggleableState.Indeterminate),
					{
						// none → true → false → none
						onValueChange(rule.copy(correctForDrops = when (drops.orElse(null)) {
							// orElse(null) maps the empty Optional to null, so the when covers all
							// three states.
							null -> Optional.of(true)
							true -> Optional.of(false)
							false -> Optional.empty()
						}))
					},
				)
				Text(key, suffix = "correct_for_drops")
			}
		}
	}
