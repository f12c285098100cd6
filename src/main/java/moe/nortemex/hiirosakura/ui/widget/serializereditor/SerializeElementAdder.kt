/*
 * Builds two dialogs for adding entries in a serialized-data editor: one collects a key and a
 * value type for an object entry, the other only a value type for an array element. Both create
 * the new element by deep-copying the chosen type's defaultValue and pass it to onConfirm. The key
 * dialog keeps its own key, type and error state, and its confirm lambda reports whether it
 * submitted. The array dialog holds no state, because its caller owns the type through
 * selectedType and onTypeChange.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.SimpleAlertDialog
import moe.nortemex.nebula.serialization.base.SerializeElement

/**
 * 新增 [SerializeObjectElement] 键值对的弹窗.
 *
 * @param key 初始键名.
 * @param keyVerify 键名校验函数, 返回 true 才允许提交.
 * @param onDismiss 用户点击关闭按钮的回调.
 * @param onConfirm 用户点击确认时回调键名与所选类型 defaultValue 的拷贝.
 */
@Composable
internal fun SerializeElementAdderDialog(
	key: String,
	keyVerify: (String) -> Boolean,
	onDismiss: () -> Unit,
	onConfirm: (String, SerializeElement) -> Unit,
) {
	// Seeded from key only on first composition, so a later change to the key argument does not
	// reset what the user typed.
	val currentKey = remember { mutableStateOf(key) }
	val selectedType = remember { mutableStateOf(SerializeElementType.String) }
	// Null hides the error text; any edit to the key clears it.
	val errorMessage = remember { mutableStateOf<String?>(null) }

	// Rebuilt when keyVerify or onConfirm change so stale callbacks are never used; the state
	// holders it reads are stable across recompositions.
	val confirm = remember(keyVerify, onConfirm) {
		{
			// Trimming runs before both checks, so "  id " is verified and submitted as "id", and
			// "   " becomes empty and fails the blank check.
			val k = currentKey.value.trim()
			when {
				k.isBlank() -> {
					errorMessage.value = HSLang.serializeEditor.keyCannotBeEmpty.string
					false
				}

				// A false result from keyVerify is reported as a duplicate key.
				!keyVerify(k) -> {
					errorMessage.value = HSLang.serializeEditor.keyAlreadyExists.string
					false
				}

				else -> {
					// The deep copy keeps the new entry separate from the type's shared
					// defaultValue instance.
					onConfirm(k, selectedType.value.defaultValue.deepCopy())
					true
				}
			}
		}
	}

	SimpleAlertDialog(
		onDismissRequest = onDismiss,
		onConfirm = confirm,
		title = { HSLang.serializeEditor.addKeyValuePair.textComponent() },
	) {
		Column(
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start,
		) {
			OutlinedTextField(
				value = currentKey.value,
				onValueChange = {
					currentKey.value = it
					errorMessage.value = null
				},
				modifier = Modifier.fillMaxWidth(),
				label = { HSLang.serializeEditor.keyName.textComponent() },
				singleLine = true,
				keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
				// Enter confirms like the confirm button.
				keyboardActions = KeyboardActions(onDone = { if (confirm()) onDismiss() }),
				textStyle = TextStyle(fontFamily = FontFamily.Monospace),
			)
			EnumSelector(
				selected = selectedType.value,
				onSelect = remember { { selectedType.value = this } },
				items = SerializeElementType.entries,
				label = { HSLang.serializeEditor.type.textComponent() },
				modifier = Modifier.fillMaxWidth(),
			)
			errorMessage.value?.let {
				Text(
					text = it,
					color = MaterialTheme.colorScheme.error,
					style = MaterialTheme.typography.bodySmall,
				)
			}
		}
	}
}

/**
 * 新增 [SerializeArrayElement] 元素的轻量化弹窗, 只选择值类型, 不用录入键名.
 *
 * @param selectedType 当前选中的值类型, 由父层托管.
 * @param onTypeChange 用户切换值类型时的回调.
 * @param onDismiss 用户点击关闭按钮的回调, 不会提交任何数据.
 * @param onConfirm 用户点击确认时回调最终元素, 内部已按 [selectedType] 构造好 defaultValue 的拷贝.
 */
@Composable
internal fun SerializeArrayElementAdderDialog(
	selectedType: SerializeElementType,
	onTypeChange: (SerializeElementType) -> Unit,
	onDismiss: () -> Unit,
	onConfirm: (SerializeElement) -> Unit,
) {
	// Keyed on selectedType so the lambda builds the type the user last chose.
	val confirm = remember(selectedType, onConfirm) {
		{
			onConfirm(selectedType.defaultValue.deepCopy())
			true
		}
	}

	SimpleAlertDialog(
		onDismissRequest = onDismiss,
		onConfirm = confirm,
		title = { HSLang.serializeEditor.addArrayElement.textComponent() },
	) {
		EnumSelector(
			selected = selectedType,
			onSelect = onTypeChange,
			items = SerializeElementType.entries,
			label = { HSLang.serializeEditor.type.textComponent() },
			modifier = Modifier.fillMaxWidth(),
		)
	}
}
