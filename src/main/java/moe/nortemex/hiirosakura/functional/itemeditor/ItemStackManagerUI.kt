/*
 * Compose screen for a stored list of item stacks. The root composable starts an asynchronous load
 * in ItemStackManager and closes the manager when it leaves composition. In between, it shows a
 * toolbar and a reorderable list that appears once loading finishes. Both the toolbar and the list
 * open ItemStackEditor: confirming from the toolbar adds a stack to the manager, and confirming
 * from the list replaces the entry at that row's index. Two helpers put a stack into the creative
 * inventory and turn a stack into a /give command string.
 */
package moe.nortemex.hiirosakura.functional.itemeditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.ItemStackMatcher
import moe.nortemex.hiirosakura.util.key
import moe.nortemex.hiirosakura.util.logger
import moe.nortemex.hiirosakura.util.registryAccess
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip
import moe.nortemex.ibukigourd.ui.util.copyValue
import net.minecraft.client.Minecraft
import net.minecraft.core.RegistryAccess
import net.minecraft.core.component.DataComponentPatch
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtOps
import net.minecraft.nbt.Tag
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.client.player.LocalPlayer
import sh.calvin.reorderable.rememberReorderableLazyListState

private val logger = logger("ItemStackManagerGui")

@Composable
fun ItemEditorManagerUI(
	registryAccess: RegistryAccess,
	modifier: Modifier = Modifier,
	verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
	horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
	Column(modifier, verticalArrangement, horizontalAlignment) {
		val deferred = ItemStackManager.loadDataAsync(registryAccess)
		var loaded by remember { mutableStateOf(false) }
		// Keyed on Unit, so the deferred is awaited once per composition; setting loaded switches
		// ItemStackList from the loading text to the list.
		LaunchedEffect(Unit) {
			deferred.await()
			loaded = true
		}
		// Shares the registryAccess passed to loadDataAsync, so the manager is closed with the
		// same registries it was loaded with.
		DisposableEffect(Unit) {
			onDispose {
				ItemStackManager.close(registryAccess)
			}
		}

		ToolBar()
		ItemStackList(loaded)
	}
}

@Composable
private fun ToolBar(
	modifier: Modifier = Modifier.fillMaxWidth(),
	horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.End),
	verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
) {
	Row(modifier, horizontalArrangement, verticalAlignment) {
		// A non-null value means the editor is shown; onClose sets it back to null to hide it.
		var editingItem: ItemStack? by remember { mutableStateOf(null) }
		// The handheld button only appears while the matcher reports a held stack.
		ItemStackMatcher.handheldItemStack?.let { item ->
			Button({
				editingItem = item
			}) {
				Text(Translatable("hiirosakura.item_editor.add_handheld"))
			}
		}
		IconButton(
			{
				// A new blank entry starts from a single melon stack.
				editingItem = ItemStack(Items.MELON)
			},
			modifier = Modifier.plainTooltip {
				Text(Translatable("hiirosakura.item_editor.add"))
			}
		) {
			Icon(Icons.Default.Add, contentDescription = null)
		}

		editingItem?.let { item ->
			ItemStackEditor(
				itemStack = item,
				onClose = { editingItem = null },
				onConfirm = { ItemStackManager.add(it) }
			)
		}
	}
}

@Composable
private fun ItemStackList(
	loaded: Boolean,
	filter: (ItemStack) -> Boolean = { true }
) {
	// Three states: loading text before the deferred completes, a centered placeholder for an
	// empty list, otherwise the list.
	if (!loaded) {
		Text(HSLang.itemEditor.loading)
	} else if (ItemStackManager.items.isEmpty()) {
		Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			Text(
				IGLang.misc.hasNothing,
				color = MaterialTheme.colorScheme.onSurfaceVariant,
			)
		}
	} else {
		val lazyListState = rememberLazyListState()
		val hapticFeedback = LocalHapticFeedback.current
		// Each drag step moves the entry in the manager by list index and plays a tick, so the
		// manager's order follows the visible order.
		val reorderableLazyColumnState = rememberReorderableLazyListState(lazyListState) { from, to ->
			ItemStackManager.moveElement(from.index, to.index)
			hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
		}
		// One holder is shared by every row; a row sets it to its index, and the editor below
		// reads it.
		val editingItemIndex = remember { mutableStateOf<Int?>(null) }
		LazyColumn(
			modifier = Modifier.fillMaxSize(),
			state = lazyListState,
			verticalArrangement = Arrangement.spacedBy(8.dp)
		) {
			// Rows are keyed by each entry's key, so Compose keeps row identity while entries
			// move.
			itemsIndexed(ItemStackManager.items, key = { _, i -> i.key }) { index, itemStack ->
				ItemStackListItem(
					index,
					itemStack,
					filter,
					reorderableLazyColumnState,
					hapticFeedback,
					editingItemIndex
				)
			}
		}

		editingItemIndex.value?.let { index ->
			ItemStackEditor(
				itemStack = ItemStackManager.items[index].value,
				onClose = { editingItemIndex.value = null },
				onConfirm = {
					ItemStackManager.items[index] = ItemStackManager.items[index].copyValue(it)
				}
			)
		}

	}

}

/**
 * Returns the inventory indices whose contents changed, or an empty list when there is no game
 * mode.
 */
fun LocalPlayer.addCreativeItem(stack: ItemStack): List<Int> {
	val gameMode = Minecraft.getInstance().gameMode ?: return listOf();

	// Copies of the 36 main slots are taken first, so comparing after the add shows which slots
	// were filled or merged into.
	val before = (0..<36).map { inventory.getItem(it).copy() }
	inventory.add(stack.copy())
	val changed = (0..<36).filter { !ItemStack.matches(before[it], inventory.getItem(it)) }
	changed.forEach {
		// Map the inventory slot to the player menu slot
		val slotNum = if (it in 0..<9) {
			36 + it
		} else if (it in 9..<36) {
			it
		} else {
			return@forEach
		}
		// Sends a copy of the slot's new contents for each changed slot.
		gameMode.handleCreativeModeItemAdd(inventory.getItem(it).copy(), slotNum)
	}
	return changed
}

fun ItemStack.asCommand(): String {
	val componentsTag = DataComponentPatch.CODEC
		.encodeStart(registryAccess!!.createSerializationContext(NbtOps.INSTANCE), componentsPatch)
		.getOrThrow()
		.getAsString()
	return "/give @p ${item.key}${componentsTag} $count"
}

/**
 * Compound tags are written by CommandNbtWriter; any other tag uses its toString.
 */
private fun <T : Tag> T.getAsString(): String {
	return if (this is CompoundTag) {
		val writer = CommandNbtWriter()
		writer.visitCompound(this)
		return writer.build()!!
	} else {
		this.toString()
	}
}
