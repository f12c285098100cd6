package moe.nortemex.hiirosakura.ui.widget.matcher.blockinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.functional.misc.matcher.BlockInfoMatchEntry
import moe.nortemex.hiirosakura.ui.widget.matcher.BasicMatchEntryEditor
import moe.nortemex.hiirosakura.util.targetBlock
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.util.mc

/**
 * Edits a property entry: its mode, its key and value, and a selector that fills both from one of
 * the targeted block's properties. Confirm is refused while either is blank, and otherwise hands
 * the entry to [addAction].
 */
@Composable
fun BlockInfoMatchEntryPropertyEditorDialog(onDismiss: () -> Unit, initValue: BlockInfoMatchEntry.Property, addAction: (BlockInfoMatchEntry) -> Unit) {
	// Both fields start from initValue and then keep their own text, so a later initValue does not
	// reset them.
	val key = rememberTextFieldState(initValue.key)
	val value = rememberTextFieldState(initValue.value)
	// The mode is also remembered without a key, so it outlives a change of initValue.
	var mode by remember { mutableStateOf(initValue.mode) }
	// the targeted block's properties, as the game writes them
	val properties = mc.targetBlock?.blockState?.getValues()?.map { (property, v) -> property.getName() to v.toString() }.orEmpty()
	// Blankness is checked on the raw text but the stored key and value are trimmed, so " facing "
	// is kept as "facing".
	FlexibleDialog(
		onDismissRequest = onDismiss,
		onConfirm = {
			val valid = key.text.isNotBlank() && value.text.isNotBlank()
			if (valid) addAction(BlockInfoMatchEntry.Property(key.text.trim().toString(), value.text.trim().toString(), mode))
			valid
		},
		title = { Text(BlockInfoMatchEntry.Property.title) },
	) {
		BasicMatchEntryEditor(mode, { mode = it }) {
			// The selector gets the current pair; picking a property replaces both fields at once.
			Selector(
				key.text.toString() to value.text.toString(),
				{ (k, v) ->
					key.setTextAndPlaceCursorAtEnd(k)
					// The cursor goes to the end of each field, so typing after a pick appends.
					value.setTextAndPlaceCursorAtEnd(v)
				},
				properties,
				// the pair is ignored: the closed selector always offers to take it from the target
				content = {
					Text(text = HSLang.common.getFromTargetBlock.string)
				},
				// one property as "key = value" ("facing = north")
				itemContent = { property, _ ->
					Text(text = property.first + " = " + property.second)
				},
				enabled = properties.isNotEmpty(),
			)
			// Key and value share the row equally, 8 dp apart.
			Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
				// Each field is flagged while blank, the same rule confirm uses.
				OutlinedTextField(key, Modifier.weight(1f), label = {
					Text(component = IGLang.configWrapper.mapKey)
				}, isError = key.text.isBlank(), lineLimits = TextFieldLineLimits.SingleLine)
				// Single line, like the key field, so a value cannot hold a line break.
				OutlinedTextField(value, Modifier.weight(1f), label = {
					Text(component = IGLang.configWrapper.mapValue)
				}, isError = value.text.isBlank(), lineLimits = TextFieldLineLimits.SingleLine)
			}
		}
	}
}
