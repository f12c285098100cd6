/*
 * Shows an object as a list of key rows inside ElementContainer and never changes the object it is
 * given. Every edit, removal, addition or rename builds a new object with replaced, removed, plus
 * or renamed and passes it to onValueChange. The state remembered here is the expand flag, whether
 * the adder is open, and which key is being renamed; a non-null renaming key is what shows the
 * rename dialog. All key labels share one column width so the value editors start at the same
 * place.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.ElementContainer
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.plus
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.rememberExpandState
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.rememberMaxLabelWidth
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.removed
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.renamed
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.replaced
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.network.chat.Component

/**
 * 通用 [SerializeObject] 编辑器：每个键一行（点击键名可重命名），变更后的新对象通过 [onValueChange] 交由调用方处理。
 */
@Composable
fun SerializeObjectEditor(
	serializeObject: SerializeObject,
	onValueChange: (SerializeObject) -> Unit,
	modifier: Modifier = Modifier,
) {
	// Objects start expanded (a component's fields are what one comes to edit); long arrays start collapsed.
	val expanded = rememberExpandState()
	// Set by the header's add button; the adder dialog is composed only while this is true, and
	// its onDismiss clears it.
	var showAdder by remember { mutableStateOf(false) }
	// Null means no rename is in progress; a click on a key label stores that key here.
	var renaming by remember { mutableStateOf<String?>(null) }

	// Measured over the same "key :" strings and style that KeyLabel draws, so every label in this
	// object gets the width of the widest one.
	val keyWidth = rememberMaxLabelWidth(serializeObject.keys.map { "$it :" }, keyLabelStyle())

	// The count passed in is the object's size, so an empty object shows the hint instead of
	// calling the row loop.
	ElementContainer(
		header = {
			// Object type label
			Text(component = HSLang.serializeEditor.objectType)
		},
		count = serializeObject.size,
		expanded = expanded.value,
		onToggleExpand = { expanded.value = !expanded.value },
		onAdd = { showAdder = true },
		emptyHint = IGLang.misc.hasNothing.string,
		modifier = modifier,
	) {
		// Rows edit through a new object sent to onValueChange and show the old one until it is
		// passed back.
		serializeObject.forEach { (key, value) ->
			val keyTopPadding = when (value) {
				is SerializeObject, is SerializeArray -> 6.dp
				is SerializePrimitive -> if (value.isString || value.isNumber) 8.dp else 0.dp
			}
			// Rows are keyed by their key text, so a renamed entry comes back as a new row with
			// fresh remembered state.
			SerializeElementEntryEditor(
				keyText = key,
				value = value,
				keySlot = {
					KeyLabel(
						text = key,
						modifier = Modifier.width(keyWidth).padding(top = keyTopPadding).clickable { renaming = key },
						color = MaterialTheme.colorScheme.primary,
					)
				},
				onValueChange = { onValueChange(serializeObject.replaced(key, it)) },
				trailing = {
					IconButton(
						onClick = { onValueChange(serializeObject.removed(key)) },
						modifier = Modifier.size(30.dp),
						colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.error),
					) {
						// Delete icon
						// A null content description leaves the icon unannounced by accessibility services. The
						// size is fixed at 15 dp whatever the caller's layout.
						Icon(Icons.delete, null, Modifier.size(15.dp))
					}
				},
			)
		}
	}
	// A new key must be new to this object; the adder refuses a blank or taken one.
	if (showAdder) {
		// The object captured here is the one being shown, so both the key check and plus work on
		// the entries currently on screen.
		SerializeElementAdderDialog(
			key = "",
			keyVerify = { it !in serializeObject },
			onDismiss = { showAdder = false },
			onConfirm = { key, value -> onValueChange(serializeObject.plus(key, value)) },
		)
	}
	// Renaming onto another existing key would drop that entry, so it is refused like a taken key.
	renaming?.let { oldKey ->
		SerializeKeyRenameDialog(
			key = oldKey,
			keyVerify = { it == oldKey || it !in serializeObject },
			onDismiss = { renaming = null },
			onConfirm = { onValueChange(serializeObject.renamed(oldKey, it)) },
		)
	}
}

/** 重命名键的弹窗, 与新增键值对一样拒绝空键名与已存在的键名. */
@Composable
private fun SerializeKeyRenameDialog(
	key: String,
	keyVerify: (String) -> Boolean,
	onDismiss: () -> Unit,
	onConfirm: (String) -> Unit,
) {
	// Remembered without a key, so the field starts at the old key and then keeps whatever is
	// typed.
	var currentKey by remember { mutableStateOf(key) }
	var errorMessage by remember { mutableStateOf<String?>(null) }
	// Returns false without calling onConfirm when the key is refused, leaving a message below the
	// field, and true only after onConfirm. The key is trimmed first: with keys a and b, renaming
	// a to " b " is refused as taken, while " a " passes as a itself.
	val confirm = {
		val k = currentKey.trim()
		when {
			k.isBlank() -> {
				errorMessage = HSLang.serializeEditor.keyCannotBeEmpty.string
				false
			}

			// keyVerify gets the trimmed key, so surrounding spaces cannot make a taken key look
			// new.
			!keyVerify(k) -> {
				errorMessage = HSLang.serializeEditor.keyAlreadyExists.string
				false
			}

			else -> {
				onConfirm(k)
				true
			}
		}
	}
	SimpleAlertDialog(
		onDismissRequest = onDismiss,
		onConfirm = confirm,
		title = {
			// Rename key label
			Text(component = HSLang.serializeEditor.renameKey)
		},
	) {
		Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
			// Each keystroke clears the error, so the message only describes the last refused
			// attempt.
			OutlinedTextField(
				value = currentKey,
				onValueChange = {
					currentKey = it
					errorMessage = null
				},
				modifier = Modifier.fillMaxWidth(),
				label = {
					// Key label
					Text(component = HSLang.serializeEditor.key)
				},
				singleLine = true,
			)
			errorMessage?.let {
				// The message has already been resolved to a string, so it is wrapped back into a
				// literal component for the preset Text.
				Text(
					component = Component.literal(it),
					color = MaterialTheme.colorScheme.error,
					style = MaterialTheme.typography.bodySmall,
				)
			}
		}
	}
}
