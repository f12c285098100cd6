/*
 * Shows a SerializeArray as an editable Compose list without changing it in place. Each edit,
 * removal or addition builds a new array with replacedAt, withoutAt or plus and passes it to
 * onValueChange, so the caller must feed the result back before the UI shows it. Both public
 * editors share one flow: an ElementContainer with header, count, expand toggle and add button,
 * one SerializeArrayEntry per element, and an adder dialog controlled by local showAdder state.
 * All entries share one label width measured from every index label.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.ElementContainer
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.plus
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.replacedAt
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.rememberExpandState
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.rememberMaxLabelWidth
import moe.nortemex.hiirosakura.ui.widget.serializereditor.internal.withoutAt
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive

/**
 * The array comes from the caller on every recomposition, while dialog visibility, chosen type and
 * expansion are remembered at this call site.
 */
@Composable
fun SerializeArrayEditor(serializeArray: SerializeArray, onValueChange: (SerializeArray) -> Unit) {
    // Set true by the container's add button and reset to false on dismiss or confirm.
    var showAdder by remember { mutableStateOf(false) }
    // Only showAdder is reset when the dialog closes, so the type last picked is preselected the
    // next time it opens.
    var addingType by remember { mutableStateOf(SerializeElementType.String) }
    // The initial state is expanded only for five or fewer elements, e.g. size 5 opens expanded
    // and size 6 starts collapsed.
    val expanded = rememberExpandState(serializeArray.size <= 5)

    // Measures each "[i] :" string and keeps the widest, so every editor starts at the same offset
    // even when indices go from one digit to two.
    val keyWidth = rememberMaxLabelWidth(serializeArray.indices.map { "[$it] :" }, keyLabelStyle())

    ElementContainer(
        header = {
            Text(HSLang.serializeEditor.arrayType)
        },
        count = serializeArray.size,
        expanded = expanded.value,
        onToggleExpand = { expanded.value = !expanded.value },
        onAdd = { showAdder = true },
        emptyHint = HSLang.serializeEditor.emptyArray.string,
    ) {
        // Each callback captures the current array and its index, so an edit replaces only that
        // slot and a removal drops it, shifting later elements down by one.
        serializeArray.forEachIndexed { index, value ->
            SerializeArrayEntry(
                index = index,
                value = value,
                keyWidth = keyWidth,
                onValueChange = { onValueChange(serializeArray.replacedAt(index, it)) },
                onRemove = { onValueChange(serializeArray.withoutAt(index)) },
            )
        }
    }
    // The dialog sits outside the container, so it can open even while the list is collapsed.
    if (showAdder) {
        // Confirming appends the new element at the end of the array and then closes the dialog.
        SerializeArrayElementAdderDialog(
            selectedType = addingType,
            onTypeChange = { addingType = it },
            onDismiss = { showAdder = false },
            onConfirm = { onValueChange(serializeArray + it); showAdder = false },
        )
    }
}

/** 数组条目：索引标签 + 编辑器 + 删除按钮 */
@Composable
private fun SerializeArrayEntry(
    index: Int,
    value: SerializeElement,
    keyWidth: Dp,
    onValueChange: (SerializeElement) -> Unit,
    onRemove: () -> Unit,
) {
    // 容器类条目(对象/数组)与字符串/数字条目的标签加一点顶部间距，使其与右侧编辑器的首行对齐。
    val keyTopPadding = when (value) {
        is SerializeObject, is SerializeArray -> 6.dp
        is SerializePrimitive -> if (value.isString || value.isNumber) 8.dp else 0.dp
        else -> 0.dp
    }
    // A fixed width equal to the shared keyWidth keeps each value editor aligned with the rows
    // above and below it.
    val keyModifier = Modifier
        .width(keyWidth)
        .then(if (keyTopPadding > 0.dp) Modifier.padding(top = keyTopPadding) else Modifier)

    // The keySlot replaces any default label with the bracketed index in the tertiary color.
    SerializeElementEntryEditor(
        keyText = index.toString(),
        value = value,
        keySlot = {
            KeyLabel(text = "[$index]", modifier = keyModifier, color = MaterialTheme.colorScheme.tertiary)
        },
        onValueChange = onValueChange,
        trailing = {
            IconButton(onClick = onRemove, modifier = Modifier.size(30.dp)) {
                // A 15dp delete glyph in the error color sits inside a 30dp button, and tapping it
                // emits the array without this index.
                Icon(
                    imageVector = Icons.delete,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.error,
                    modifier = Modifier.size(15.dp)
                )
            }
        },
    )
}

/**
 * 通用 [SerializeArray] 编辑器：直接编辑传入的 [serializeArray]，变更通过 [onValueChange] 交由调用方处理。
 */
@Composable
fun SerializeArrayEntryEditor(
    serializeArray: SerializeArray,
    onValueChange: (SerializeArray) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the same rule as the other editor: expanded at first only for five or fewer elements.
    val expanded = rememberExpandState(serializeArray.size <= 5)
    var showAdder by remember { mutableStateOf(false) }
    var addingType by remember { mutableStateOf(SerializeElementType.String) }

    val keyWidth = rememberMaxLabelWidth(serializeArray.indices.map { "[$it] :" }, keyLabelStyle())

    // Follows the same flow as SerializeArrayEditor and differs only in passing the caller's
    // modifier to the container.
    ElementContainer(
        header = {
            Text(HSLang.serializeEditor.arrayType)
        },
        count = serializeArray.size,
        expanded = expanded.value,
        onToggleExpand = { expanded.value = !expanded.value },
        onAdd = { showAdder = true },
        emptyHint = HSLang.serializeEditor.emptyArray.string,
        modifier = modifier,
    ) {
        serializeArray.forEachIndexed { index, value ->
            SerializeArrayEntry(
                index = index,
                value = value,
                keyWidth = keyWidth,
                onValueChange = { onValueChange(serializeArray.replacedAt(index, it)) },
                onRemove = { onValueChange(serializeArray.withoutAt(index)) },
            )
        }
    }
    if (showAdder) {
        // Confirming appends the element and then closes the dialog, as in the other editor.
        SerializeArrayElementAdderDialog(
            selectedType = addingType,
            onTypeChange = { addingType = it },
            onDismiss = { showAdder = false },
            onConfirm = { onValueChange(serializeArray + it); showAdder = false },
        )
    }
}
