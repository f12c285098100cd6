package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.level.block.Block

/**
 * Picks a block by its id.
 */
@Composable
fun BlockSelector(block: Block, onChange: (Block) -> Unit, modifier: Modifier = Modifier) =
	RegistrySelector(BuiltInRegistries.BLOCK, block, onChange, modifier)

/**
 * Picks an entry of [registry] by its id. Typing filters the ids shown in the menu (20 at most), and
 * a complete id selects its entry at once; the field shows an error while the text names none.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun <T : Any> RegistrySelector(registry: Registry<T>, selected: T, onSelect: (T) -> Unit, modifier: Modifier = Modifier) {
	// An entry the registry has no key for gives an empty id, so the field starts with empty text.
	val selectedId = registry.getKey(selected)?.toString() ?: ""
	// Keyed on selectedId, so a new selection from outside resets the text. Typed text that names
	// nothing keeps both the old selection and the text.
	var text by remember(selectedId) { mutableStateOf(selectedId) }
	var expanded by remember { mutableStateOf(false) }
	// This is a substring match on the full id, so "stone" also lists "minecraft:cobblestone".
	// Only the first 20 in keySet's order are kept.
	val ids = remember(text) { registry.keySet().map { it.toString() }.filter { text in it }.take(20) }
	// Text that does not parse as an Identifier and ids the registry lacks both give null rather
	// than throwing.
	fun find(id: String) = runCatching { Identifier.parse(id) }.getOrNull()?.let { registry.get(it).orElse(null)?.value() }
	ExposedDropdownMenuBox(expanded, { expanded = it }, modifier) {
		OutlinedTextField(
			text,
			{
				text = it
				expanded = true
				// If the caller passes the pick back as selected, typing "stone" selects
				// minecraft:stone. The new selectedId then replaces the text with the full id.
				find(it)?.let(onSelect)
			},
			Modifier.menuAnchor(MenuAnchorType.PrimaryEditable),
			singleLine = true,
			isError = find(text) == null,
		)
		// Hidden when no id matches, even while expanded, so an empty menu never shows.
		ExposedDropdownMenu(expanded && ids.isNotEmpty(), { expanded = false }) {
			ids.forEach { id ->
				DropdownMenuItem({ Text(id) }, {
					text = id
					expanded = false
					find(id)?.let(onSelect)
				})
			}
		}
	}
}
