/*
 * Provides a Compose editor for an item's enchantment component: a summary chip with a tooltip,
 * and a dialog for changing the list. The chip row keeps a remembered flag that opens
 * ItemEnchantmentsComponentEditDialog. The dialog copies the enchantments into a snapshot list of
 * (holder, level) pairs, edits that list in place, and builds a fresh ItemEnchantments only on
 * confirm. otherEnchantments supplies each selector's choices, and the add button uses it to find
 * an enchantment not yet present, so the same holder is not offered to two rows.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEditorDefaults
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.widget.EnchatmentHelper
import moe.nortemex.hiirosakura.ui.widget.EnchatmentSelector
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.Literal
import moe.nortemex.ibukigourd.text.appendTranslate
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.EditNote
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.platformcontext.IGCompositionLocalProvider
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.IntField
import moe.nortemex.ibukigourd.ui.preset.LocalNumberFieldStyle
import moe.nortemex.ibukigourd.ui.preset.NumberFieldStyle
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.fabVisibilityAnimation
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.preset.state.rememberFabVisibilityByScroll
import moe.nortemex.ibukigourd.ui.preset.state.rememberHideActionState

import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.ItemEnchantments

// region ItemEnchantments

@Composable
fun ItemEnchantmentsComponentWrapper(
	key: Identifier,
	value: ItemEnchantments,
	onValueChange: (ItemEnchantments) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
	horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.End),
	verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
	// The shared entry row supplies the key label and the remove action; the chip and its dialog
	// fill its content slot.
	DataComponentEntryRow(
		key = key,
		removeAction = removeAction,
		modifier = modifier,
		horizontalArrangement = horizontalArrangement,
		verticalAlignment = verticalAlignment
	) {
		Box(
			modifier = Modifier.height(DataComponentEditorDefaults.entrySize.height).padding(vertical = 4.dp)
		) {
			// The flag is remembered inside this row's content, so each component entry has its
			// own dialog state; only the edit button sets it and only the dialog's dismiss clears
			// it.
			val showDialogState = remember { mutableStateOf(false) }
			// Tooltip lists at most 20 enchantments
			val tip = if (value.size() > 0) Modifier.plainTooltip {
				Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
					value.entrySet().take(20).forEach { entry ->
						val (enchantment, level) = entry
						// Each line is the enchantment description, a space, then the translation
						// for the key built from the level (level 3 gives "enchantment.level.3"),
						// with the level's digits passed as the argument.
						Text(
							Literal("").append(EnchatmentHelper.enchantmentDescription(enchantment)).append(" ")
								.appendTranslate("enchantment.level.$level", level.toString())
						)
					}
					if (value.size() > 20) {
						Text("...")
					}
				}
			} else Modifier
			// Clicking the chip body does nothing; only the trailing edit button opens the dialog.
			AssistChip(
				onClick = { },
				label = {
					Text(
						IGLang.configWrapper.listConfigWrapperText(value.enchantments.size),
						maxLines = 1,
						overflow = TextOverflow.Ellipsis
					)
				},
				trailingIcon = {
					IconButton(
						onClick = {
							showDialogState.value = true
						}
					) {
						// Edit icon without a content description
						Icon(Icons.EditNote, contentDescription = null)
					}
				},
				modifier = Modifier.fillMaxHeight().then(tip).width(DataComponentEditorDefaults.entrySize.width)
			)
			// The dialog gets the current value, and the caller hears of edits only through
			// onValueChange when the dialog is confirmed.
			if (showDialogState.value) {
				ItemEnchantmentsComponentEditDialog(
					value = value,
					onValueChange = onValueChange,
					key = key,
					title = {
						Text(key)
					},
					onDismissRequest = {
						showDialogState.value = false
					},
				)
			}
		}
	}
}

/**
 * Edits stay in a local list until confirm, so dismissing the dialog discards them.
 */
@Composable
fun ItemEnchantmentsComponentEditDialog(
	value: ItemEnchantments,
	onValueChange: (ItemEnchantments) -> Unit,
	key: Identifier,
	title: @Composable () -> Unit,
	onDismissRequest: () -> Unit,
) {
	// remember has no key, so the list is built once from value while the dialog stays composed;
	// later changes to value are not picked up until the dialog is reopened.
	val editingEnchantments = remember {
		value.enchantments.map { it.key to it.value }.toMutableStateList()
	}
	FlexibleDialog(
		onDismissRequest = onDismissRequest,
		onConfirm = {
			onValueChange(
				ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>>().apply {
					// Pairs are written in list order, so if two rows ever held the same holder,
					// the later row's level would win in the map.
					editingEnchantments.forEach { (enchantment, level) ->
						put(enchantment, level)
					}
				})
			)
			true
		},
		modifier = Modifier.padding(24.dp).size(800.dp, 720.dp),
		title = title,
		content = {
			Box(
				modifier = Modifier.fillMaxSize(),
				contentAlignment = Alignment.Center,
			) {
				val lazyListState = rememberLazyListState()
				// An empty list shows the localized nothing-here text instead of the column, but
				// the add button below is still composed.
				if (editingEnchantments.isEmpty()) {
					Text(
						IGLang.misc.hasNothing,
						color = MaterialTheme.colorScheme.onSurfaceVariant
					)
				} else {
					// The 12dp end padding appears only when the list can scroll, leaving room for
					// the scrollbar so it does not cover the rows.
					val contentPadding: Dp = if (lazyListState.canScrollBackward || lazyListState.canScrollForward) 12.dp else 0.dp
					LazyColumn(
						state = lazyListState,
						modifier = Modifier.padding(end = contentPadding).fillMaxSize(),
						verticalArrangement = Arrangement.spacedBy(8.dp)
					) {
						// Rows are keyed by the enchantment holder, so holders must stay unique in
						// the list. The index is used to replace or remove the row's pair in
						// place.
						itemsIndexed(editingEnchantments, key = { _, entry -> entry.first }) { index, (enchantment, level) ->
							Row(
								modifier = Modifier.fillMaxWidth().height(DataComponentEditorDefaults.entrySize.height),
								horizontalArrangement = Arrangement.spacedBy(8.dp),
								verticalAlignment = Alignment.CenterVertically,
							) {
								Row(
									modifier = Modifier.weight(1f),
									horizontalArrangement = Arrangement.spacedBy(8.dp)
								) {
									// The choices exclude enchantments used by other rows but keep
									// this row's own, so the current selection stays valid.
									// Picking a new one keeps the row's level.
									EnchatmentSelector(
										selected = enchantment,
										onSelect = { newEnchantment ->
											editingEnchantments[index] = newEnchantment to level
										},
										items = otherEnchantments(editingEnchantments, enchantment),
										label = {
											Text(key, suffix = "enchantment", fallback = "enchantment")
										},
										searchFilter = { query, entry ->
											entry.registeredName.contains(query) || entry.value().description().string.contains(query)
										},
										modifier = Modifier.weight(0.8f)
									)
									// The level field is limited to 1..255, and changing it keeps
									// the row's enchantment.
									IntField(
										level,
										{ newLevel ->
											editingEnchantments[index] = enchantment to newLevel
										},
										range = 1..255,
										modifier = Modifier.width(120.dp).fillMaxHeight(),
										labelPosition = TextFieldLabelPosition.Attached(alwaysMinimize = true),
										label = {
											Text(key, suffix = "level", fallback = "level")
										},
									)
								}
								// Removing by index lets the lazy column's holder keys drop the
								// row without affecting the others.
								IconButton(
									onClick = {
										editingEnchantments.removeAt(index)
									}
								) {
									Icon(
										Icons.delete,
										contentDescription = "remove"
									)
								}
							}
						}
					}
					// The scrollbar sits at the end edge, inside the padding reserved above when
					// scrolling is possible.
					VerticalScrollbar(
						adapter = rememberScrollbarAdapter(lazyListState),
						modifier = Modifier.align(Alignment.CenterEnd)
					)
				}
				val addEnchantment = remember { mutableStateOf(false) }
				// The add button opens the add dialog only when at least one registered
				// enchantment is unused. Its visibility also follows scrolling and the hide
				// action, and it is hidden once every registered enchantment is in the list.
				FloatingActionButton(
					onClick = {
						val nextEnchantment = otherEnchantments(editingEnchantments, null).firstOrNull()
						if (nextEnchantment != null) {
							addEnchantment.value = true
						}
					},
					modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp).size(40.dp).fabVisibilityAnimation(
						rememberFabVisibilityByScroll(lazyListState),
						rememberHideActionState() || editingEnchantments.size == EnchatmentHelper.REGISTERED_ENCHANTMENT.size
					),
				) {
					// Add icon described by the localized "add" text
					Icon(Icons.add, contentDescription = IGLang.misc.add.string)
				}

				if (addEnchantment.value) {
					// These states live only while the add dialog is composed, so each opening
					// starts at level 1 with the first unused enchantment. first() relies on the
					// button's check that one exists.
					val addingEnchantmentLevelState = remember { mutableStateOf(1) }
					val addingEnchantmentState = remember { mutableStateOf(otherEnchantments(editingEnchantments, null).first()) }
					// Confirm appends the chosen pair to the end of the editing list; dismiss
					// clears the flag that composes this dialog.
					SimpleAlertDialog(
						onDismissRequest = { addEnchantment.value = false },
						onConfirm = {
							editingEnchantments.add(addingEnchantmentState.value to addingEnchantmentLevelState.value)
							true
						},
						title = {
							// Localized "add" label
							Text(IGLang.misc.add)
						},
						content = {
							IGCompositionLocalProvider(
								LocalNumberFieldStyle provides NumberFieldStyle.Outlined
							) {
								Row(
									modifier = Modifier,
									horizontalArrangement = Arrangement.Start,
									verticalAlignment = Alignment.Top
								) {
									val enchantment = addingEnchantmentState.value
									// Passing the current pick keeps it in its own choices, even
									// though it is not yet in the editing list.
									val enchantments = otherEnchantments(editingEnchantments, addingEnchantmentState.value)
									EnchatmentSelector(
										selected = enchantment,
										onSelect = { newEnchantment ->
											addingEnchantmentState.value = newEnchantment
										},
										items = enchantments,
										label = {
											Text(key, suffix = "enchantment", fallback = "enchantment")
										},
										searchFilter = { query, entry ->
											entry.registeredName.contains(query) || entry.value().description().string.contains(query)
										},
										modifier = Modifier.weight(1f)
									)
									Spacer(Modifier.width(8.dp))
									// The new level uses the same 1..255 range as the rows, with a
									// fixed 68dp height to line up with the outlined selector.
									IntField(
										addingEnchantmentLevelState.value,
										{ newLevel ->
											addingEnchantmentLevelState.value = newLevel
										},
										range = 1..255,
										modifier = Modifier.height(68.dp).width(120.dp),
										labelPosition = TextFieldLabelPosition.Attached(alwaysMinimize = true),
										label = {
											Text(key, suffix = "level", fallback = "level")
										},
									)
								}
							}
						}
					)
				}
			}
		}
	)
}

// Registered enchantments not yet being edited, keeping the given one selectable
private fun otherEnchantments(editingEnchantments: SnapshotStateList<Pair<Holder<Enchantment>, Int>>, enchantment: Holder<Enchantment>?): List<Holder<Enchantment>> {
	// The set gives quick membership checks. For example, with registered [A, B, C], editing [A,
	// B] and enchantment B, the result is [B, C]; with null it is [C], in registry order.
	val editing = editingEnchantments.mapTo(LinkedHashSet()) { it.first }
	return EnchatmentHelper.REGISTERED_ENCHANTMENT.filter { it == enchantment || !editing.contains(it) }
}
// endregion ItemEnchantments
