/*
 * Edits the fireworks and firework explosion components. The rocket editor keeps the flight
 * duration and a keyed copy of the explosion list, opens a nested explosion editor by list index,
 * and builds a new Fireworks only on confirm. The explosion editor holds colours as editable
 * #RRGGBB strings and converts them back to ints when confirming, refusing while any of them fails
 * to parse; rgbText and parseRgb are the two directions of that conversion.
 * FireworkExplosionSummary is shared by the rocket's list and the explosion's own row.
 */
package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.DataComponentEntryRow
import moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper.base.Text
import moe.nortemex.hiirosakura.ui.configwrapper.ParsedTextField
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.add
import moe.nortemex.ibukigourd.ui.icon.defaults.editNote
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.RemoveButton
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.util.Keyed
import moe.nortemex.ibukigourd.ui.util.copyValue
import moe.nortemex.ibukigourd.ui.util.rememberKeyedList
import moe.nortemex.ibukigourd.ui.util.values

import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.FireworkExplosion
import net.minecraft.world.item.component.Fireworks

/** The explosion's fields are named under this component, in a rocket's list too. */
private val explosionKey = Identifier.parse("firework_explosion")

/**
 * The rocket's explosions as a count; the edit button opens its flight duration and explosions.
 */
@Composable
fun FireworksComponentWrapper(
	key: Identifier,
	value: Fireworks,
	onValueChange: (Fireworks) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		var showDialog by remember { mutableStateOf(false) }
		// The row shows only how many explosions the rocket has.
		Text(IGLang.configWrapper.entries(value.explosions().size))
		IconButton({ showDialog = true }) {
			Icon(Icons.editNote, null)
		}
		if (showDialog) {
			// The key doubles as the dialog title.
			FireworksEditorDialog(key, value, onValueChange, { showDialog = false }) { Text(key) }
		}
	}
}

/**
 * Flight duration and the explosions, each edited in its own dialog. Confirm hands the rocket on,
 * dismiss drops it.
 */
@Composable
fun FireworksEditorDialog(
	key: Identifier,
	value: Fireworks,
	onValueChange: (Fireworks) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	var flightDuration by remember { mutableIntStateOf(value.flightDuration()) }
	// Explosions are wrapped as Keyed entries so their list rows keep identity when others are
	// removed.
	val explosions = value.explosions().rememberKeyedList()
	// nextKey starts at the initial count and only grows, so added entries get keys from that
	// number up.
	var nextKey by remember { mutableLongStateOf(explosions.size.toLong()) }
	// The index of the explosion whose dialog is open
	var editing by remember { mutableStateOf<Int?>(null) }
	FlexibleDialog(
		onDismissRequest,
		{
			// explosions.values gives the plain explosions in their current order; dismissing
			// skips this and leaves the item as it was.
			onValueChange(Fireworks(flightDuration, explosions.values))
			true
		},
		Modifier.size(640.dp, 560.dp),
		title,
	) {
		Column(Modifier.fillMaxSize(), Arrangement.spacedBy(12.dp)) {
			Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
				// The parser below rejects anything outside 0..255, so "300" or "-1" gives null.
				Text(key, suffix = "flight_duration")
				// The game keeps it in a byte.
				ParsedTextField(flightDuration, { flightDuration = it }, { it.toIntOrNull()?.takeIf { d -> d in 0..255 } }, Modifier.width(120.dp))
			}
			Text(key, suffix = "explosions")
			// The weighted box takes the height left under the label, so the add button can sit at
			// its bottom end over the list.
			Box(Modifier.fillMaxWidth().weight(1f)) {
				if (explosions.isEmpty()) {
					Text(IGLang.misc.hasNothing, color = MaterialTheme.colorScheme.onSurfaceVariant)
				} else {
					LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
						// Keying by the entry key rather than the index keeps each row's identity
						// when an earlier explosion is removed.
						itemsIndexed(explosions, key = { _, explosion -> explosion.key }) { index, explosion ->
							Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
								FireworkExplosionSummary(explosion.value, Modifier.weight(1f))
								// The open dialog is tracked by index and read back from the list
								// when it is composed below.
								TextButton({ editing = index }) {
									Text(IGLang.misc.edit)
								}
								TextButton({ explosions.removeAt(index) }) {
									Text(IGLang.misc.remove)
								}
							}
						}
					}
				}
				// The add button disappears once the list reaches Fireworks.MAX_EXPLOSIONS.
				if (explosions.size < Fireworks.MAX_EXPLOSIONS) {
					// Each add appends FireworkExplosion.DEFAULT with nextKey and then increments
					// it, so with two entries at first, the adds use keys 2, 3 and so on.
					ExtendedFloatingActionButton(
						text = {
							Text(IGLang.misc.add)
						},
						icon = {
							Icon(Icons.add, null)
						},
						onClick = { explosions.add(Keyed(nextKey++, FireworkExplosion.DEFAULT)) },
						modifier = Modifier.align(Alignment.BottomEnd),
					)
				}
			}
		}
	}
	// The result replaces the entry at the same index through copyValue, and the labels use the
	// firework_explosion names.
	editing?.let { index ->
		FireworkExplosionEditorDialog(
			explosions[index].value,
			{ explosions[index] = explosions[index].copyValue(it) },
			{ editing = null },
		) { Text(explosionKey) }
	}
}

/**
 * The star's shape and colours; the edit button opens all its fields.
 */
@Composable
fun FireworkExplosionComponentWrapper(
	key: Identifier,
	value: FireworkExplosion,
	onValueChange: (FireworkExplosion) -> Unit,
	removeAction: () -> Unit,
	modifier: Modifier = Modifier,
) {
	DataComponentEntryRow(key, removeAction, modifier) {
		var showDialog by remember { mutableStateOf(false) }
		// The summary takes the free width, which pushes the edit button to the end.
		FireworkExplosionSummary(value, Modifier.weight(1f))
		TextButton({ showDialog = true }) {
			Text(IGLang.misc.edit)
		}
		if (showDialog) {
			FireworkExplosionEditorDialog(value, onValueChange, { showDialog = false }) { Text(key) }
		}
	}
}

/** The shape's name, then a swatch of each colour. */
@Composable
private fun FireworkExplosionSummary(explosion: FireworkExplosion, modifier: Modifier = Modifier) {
	Row(modifier, Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
		// fill = false lets a short name use less than its weighted width.
		Text(explosion.shape().getName(), Modifier.weight(1f, fill = false), maxLines = 1)
		// Colours are stored as 24-bit RGB ints, and OR-ing with 0xFF000000 adds full alpha, so
		// 0xFF0000 becomes opaque red 0xFFFF0000. The Long literal needs toInt() first.
		explosion.colors().forEach { Box(Modifier.size(16.dp).background(Color(0xFF000000.toInt() or it))) }
	}
}

/**
 * Shape, colours, fade colours, trail and twinkle. Confirm is refused while a colour is not
 * written as #RRGGBB.
 */
@Composable
fun FireworkExplosionEditorDialog(
	value: FireworkExplosion,
	onValueChange: (FireworkExplosion) -> Unit,
	onDismissRequest: () -> Unit,
	title: @Composable () -> Unit,
) {
	var shape by remember { mutableStateOf(value.shape()) }
	// Colours are edited as text, so 0xFF8800 starts as "#FF8800"; both lists are captured once,
	// when the dialog opens.
	val colors = remember { value.colors().map(::rgbText).toMutableStateList() }
	val fadeColors = remember { value.fadeColors().map(::rgbText).toMutableStateList() }
	var hasTrail by remember { mutableStateOf(value.hasTrail()) }
	var hasTwinkle by remember { mutableStateOf(value.hasTwinkle()) }
	SimpleAlertDialog(
		onDismissRequest,
		{
			// Both lists are parsed only on confirm, and a single unparsable entry returns false
			// so that nothing is passed on.
			val rgb = colors.map(::parseRgb)
			val fadeRgb = fadeColors.map(::parseRgb)
			if (null in rgb || null in fadeRgb) false
			else {
				// The nulls are already ruled out, so filterNotNull only narrows the list type.
				onValueChange(FireworkExplosion(shape, rgb.filterNotNull(), fadeRgb.filterNotNull(), hasTrail, hasTwinkle))
				true
			}
		},
		title = title,
		content = {
			Column(Modifier.verticalScroll(rememberScrollState()), Arrangement.spacedBy(12.dp)) {
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(explosionKey, suffix = "shape")
					// As with the slot, the selected shape arrives as the lambda's receiver.
					EnumSelector(
						shape, { shape = this },
						content = { Text(getName()) },
						itemContent = { Text(getName()) },
						modifier = Modifier.width(200.dp),
					)
				}
				// The colour lists are edited in place through the shared state lists.
				ColorListEditor({ Text(explosionKey, suffix = "colors") }, colors)
				ColorListEditor({ Text(explosionKey, suffix = "fade_colors") }, fadeColors)
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(explosionKey, suffix = "has_trail")
					Switch(hasTrail, { hasTrail = it })
				}
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
					Text(explosionKey, suffix = "has_twinkle")
					Switch(hasTwinkle, { hasTwinkle = it })
				}
			}
		},
	)
}

/** A list of colours as #RRGGBB texts, each with its swatch and remove button, and an add button. */
@Composable
private fun ColorListEditor(label: @Composable () -> Unit, colors: SnapshotStateList<String>) {
	Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
		Row(verticalAlignment = Alignment.CenterVertically) {
			label()
			// New colours start as white, "#FFFFFF".
			IconButton({ colors.add(rgbText(0xFFFFFF)) }) {
				Icon(Icons.add, IGLang.misc.add.string)
			}
		}
		// The texts live in the list, so removing a row moves no text to another.
		colors.forEachIndexed { index, text ->
			Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
				// A text that does not parse shows a transparent swatch.
				Box(Modifier.size(24.dp).background(parseRgb(text)?.let { Color(0xFF000000.toInt() or it) } ?: Color.Transparent))
				// Each edit replaces the text at its index, so the list always holds the raw
				// input, valid or not.
				OutlinedTextField(text, { colors[index] = it }, Modifier.width(160.dp), singleLine = true, isError = parseRgb(text) == null)
				RemoveButton { colors.removeAt(index) }
			}
		}
	}
}

/**
 * Keeps only the low 24 bits and prints six upper-case hex digits with leading zeros: 255 gives
 * "#0000FF" and 0x12345678 gives "#345678".
 */
private fun rgbText(rgb: Int) = "#%06X".format(rgb and 0xFFFFFF)

/**
 * Trims, drops one leading # and accepts exactly six hex digits in either case: " #ff8800 " gives
 * 0xFF8800 and "#FFF" gives null.
 */
private fun parseRgb(text: String) = text.trim().removePrefix("#").takeIf { it.length == 6 }?.toIntOrNull(16)
