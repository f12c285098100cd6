// Stand-in for IbukiGourd's number fields: a text field that takes a whole number within a range
// (outside it, or not a number, the field shows an error and the value stays), filled or outlined
// as the surrounding style says.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

enum class NumberFieldStyle { Filled, Outlined }

val LocalNumberFieldStyle = compositionLocalOf { NumberFieldStyle.Filled }

@Suppress("UNUSED_PARAMETER")
@Composable
fun IntField(
    value: Int,
    onValueChange: (Int) -> Unit,
    range: IntRange = Int.MIN_VALUE..Int.MAX_VALUE,
    modifier: Modifier = Modifier,
    labelPosition: TextFieldLabelPosition = TextFieldLabelPosition.Attached(),
    label: (@Composable () -> Unit)? = null,
) {
    var text by remember(value) { mutableStateOf(value.toString()) }
    val onTextChange = { it: String ->
        text = it
        it.toIntOrNull()?.takeIf { n -> n in range }?.let(onValueChange)
        Unit
    }
    val isError = text.toIntOrNull()?.let { it !in range } ?: true
    val keyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
    when (LocalNumberFieldStyle.current) {
        NumberFieldStyle.Outlined -> OutlinedTextField(text, onTextChange, modifier, label = label, isError = isError, singleLine = true, keyboardOptions = keyboard)
        NumberFieldStyle.Filled -> TextField(text, onTextChange, modifier, label = label, isError = isError, singleLine = true, keyboardOptions = keyboard)
    }
}
