package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.util.key
import moe.nortemex.hiirosakura.util.name
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.close
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items

/**
 * Picks an item: the item's icon, whose click opens the item browser. A click on an item there
 * hands it to [onSelect] and closes the browser.
 */
@Composable
fun ItemSelector(item: Item, onSelect: (Item) -> Unit, modifier: Modifier = Modifier) {
	// The browser dialog is composed only while this is true, so each opening starts with a fresh
	// search and a fresh item list.
	var browsing by remember { mutableStateOf(false) }
	OutlinedCard(modifier) {
		val iconSize = ItemBrowserDefaults.LocalItemIconSize.current
		ItemBrowserDefaults.ItemWrapper(item, false, modifier = Modifier.padding(4.dp).size(iconSize), onClick = { browsing = true })
	}
	// Closing comes before handing on the pick, so the browser is gone even if onSelect changes
	// state that recomposes this selector.
	if (browsing) ItemBrowserDialog({ browsing = false }) {
		browsing = false
		onSelect(it)
	}
}

/**
 * The item browser: a search field and a close button above the grid of every item (air left out)
 * whose name or id holds the searched text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ItemBrowserDialog(onDismissRequest: () -> Unit, onSelect: (Item) -> Unit) {
	var search by remember { mutableStateOf("") }
	// The list is built once per opening of the browser. A throw while reading the registry is
	// kept as a failure and shown as a message instead of escaping the composition.
	val items = remember { runCatching { BuiltInRegistries.ITEM.filter { it != Items.AIR } } }
	// The platform's default width cap is turned off so the fixed 520 by 440 dp size applies.
	BasicAlertDialog(onDismissRequest, Modifier.size(520.dp, 440.dp), DialogProperties(usePlatformDefaultWidth = false)) {
		Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
			Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
				Row(verticalAlignment = Alignment.CenterVertically) {
					OutlinedTextField(search, { search = it }, Modifier.weight(1f), singleLine = true)
					IconButton(onDismissRequest) {
						// no content description: accessibility services get no label for it
						Icon(Icons.close, null)
					}
				}
				// Filtering runs on every recomposition and ignores case. An empty search matches
				// every item, since every string contains the empty string.
				items.onSuccess { all ->
					val shown = all.filter { it.name.string.contains(search, true) || it.key.toString().contains(search, true) }
					// each cell is an icon with its padding round it
					val contentPadding = PaddingValues(4.dp)
					val iconSize = ItemBrowserDefaults.LocalItemIconSize.current
					// Adaptive columns use the icon size plus its padding, so as many cells fit
					// per row as the width allows.
					LazyVerticalGrid(GridCells.Adaptive(ItemBrowserDefaults.gridCellSize(DpSize(iconSize, iconSize), contentPadding))) {
						items(shown) {
							// The wrapper's callback value goes back through asItem before
							// reaching onSelect.
							ItemBrowserDefaults.ItemWrapper(it, modifier = Modifier.padding(contentPadding), onClick = { item -> onSelect(item.asItem()) })
						}
					}
				}.onFailure {
					// the item list could not be built
					Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
						Text(HSLang.common.itemInitFailure)
					}
				}
			}
		}
	}
}
