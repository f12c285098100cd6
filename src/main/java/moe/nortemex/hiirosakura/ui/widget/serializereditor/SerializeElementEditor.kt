package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import moe.nortemex.nebula.serialization.base.SerializeArray
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializeObject
import moe.nortemex.nebula.serialization.base.SerializePrimitive
import net.minecraft.network.chat.Component
import moe.nortemex.ibukigourd.ui.preset.Text as ComponentText

/**
 * 通用 [SerializeElement] 编辑器：按元素种类交给对象、数组或基本值编辑器，变更后的新树通过 [onValueChange] 交由调用方处理。
 * It does not scroll by itself; put it in a scrolling container when the tree may be long.
 */
@Composable
fun SerializeElementEditor(
    value: SerializeElement,
    onValueChange: (SerializeElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each kind goes to its own editor with the same callback and modifier. The object and array
    // rows call back into this function for their values, so a nested tree is drawn by recursion.
    when (value) {
        is SerializeObject -> SerializeObjectEditor(value, onValueChange, modifier)
        is SerializeArray -> SerializeArrayEntryEditor(value, onValueChange, modifier)
        is SerializePrimitive -> SerializePrimitiveEditor(value, onValueChange, modifier)
    }
}

/**
 * One row of an object or array: [keySlot], the editor of [value], then [trailing]. The row's
 * state is kept under [keyText], so an entry keeps its own state when others are removed.
 */
@Composable
internal fun SerializeElementEntryEditor(
    keyText: String,
    value: SerializeElement,
    keySlot: @Composable () -> Unit,
    onValueChange: (SerializeElement) -> Unit,
    trailing: @Composable () -> Unit,
) = key(keyText) {
    // Top alignment keeps the key next to the first line of a tall nested editor. The object
    // editor's key top padding then lines the label up with that line.
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        keySlot()
        // The weight gives the value editor all the row width that the key slot and the trailing
        // slot leave over.
        SerializeElementEditor(value, onValueChange, Modifier.weight(1f))
        trailing()
    }
}

/** A key or index label, drawn as "text :" (the form the key column is measured on). */
@Composable
internal fun KeyLabel(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    // The " :" suffix has to match the strings the object editor measures the key column from.
    // Otherwise the single-line label would not fit its measured width.
    Text(text = "$text :", modifier = modifier, color = color, style = keyLabelStyle(), maxLines = 1)
}

/**
 * Labels, the key width measure and the null text share this style, so the measured width matches
 * the drawn label.
 */
@Composable
internal fun keyLabelStyle(): TextStyle = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace)

/** A lang entry drawn as text, its hover text as the tooltip. */
@Composable
internal fun Component.textComponent() = ComponentText(this)
