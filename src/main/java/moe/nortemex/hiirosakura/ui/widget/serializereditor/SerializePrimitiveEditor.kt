/*
 * Edits one primitive according to its value's kind: a switch for booleans, a plain "null" text
 * for a null value, and a text field for everything else. The field owns its own text. A collector
 * parses each change with the kind's parser and sends only values that parse and differ from the
 * current one. An effect keyed on the incoming value rewrites the text when the value changes from
 * outside.
 */
package moe.nortemex.hiirosakura.ui.widget.serializereditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import moe.nortemex.nebula.serialization.base.SerializeElement
import moe.nortemex.nebula.serialization.base.SerializePrimitive

/**
 * 基本值编辑器：布尔值用开关，字符串与数字用输入框。数字保持原有类型（Int、Long、Float、Double），
 * 无法解析的输入只标红，不会交给 [onValueChange]。
 */
@Composable
fun SerializePrimitiveEditor(
    serializePrimitive: SerializePrimitive,
    onValueChange: (SerializeElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (val value = serializePrimitive.value) {
        is Boolean -> Box(modifier) { Switch(checked = value, onCheckedChange = { onValueChange(SerializePrimitive(it)) }) }
        null -> Text(text = "null", modifier = modifier, style = keyLabelStyle())
        else -> {
            // Each kind parses the text back into its own type; null marks text it cannot take.
            val parse: (String) -> Any? = when (value) {
                is Int -> String::toIntOrNull
                is Long -> String::toLongOrNull
                is Float -> String::toFloatOrNull
                is Number -> String::toDoubleOrNull
                else -> { text -> text }
            }
            // Strings get no label. Any Number other than Int, Long or Float is labelled and
            // parsed as Double, because the is Number branch comes after the three narrower ones.
            val label: (@Composable TextFieldLabelScope.(Boolean) -> Unit)? = when (value) {
                is Int -> intLabel
                is Long -> longLabel
                is Float -> floatLabel
                is Number -> doubleLabel
                else -> null
            }
            // The collecting effect below starts only once per state, so it reads the parser, the
            // value and the callback through these to always see the latest ones.
            val currentParse by rememberUpdatedState(parse)
            val currentValue by rememberUpdatedState(value)
            val currentOnValueChange by rememberUpdatedState(onValueChange)
            val state = remember { TextFieldState(value.toString()) }
            // A value changed from outside (another row removed, an undo) replaces the text unless
            // the text already reads as it.
            LaunchedEffect(value) {
                // The check compares parsed values: an Int field showing "05" keeps that text when
                // the value becomes 5, but is set to "7" when the value becomes 7.
                if (parse(state.text.toString()) != value) state.setTextAndPlaceCursorAtEnd(value.toString())
            }
            LaunchedEffect(state) {
                // Typing "12a" into an Int field parses to null and sends nothing; "12" while the
                // value is already 12 sends nothing either.
                snapshotFlow { state.text.toString() }.collect { text ->
                    currentParse(text)?.takeIf { it != currentValue }?.let { currentOnValueChange(SerializePrimitive(it)) }
                }
            }
            // Parsing a string returns the text itself, so a string field is never marked as an
            // error.
            val isError = parse(state.text.toString()) == null
            OutlinedTextField(
                state,
                modifier,
                label = if (label != null) { { label(isError) } } else null,
                isError = isError,
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }
    }
}

/**
 * The Boolean each label receives is not read; the label only names the kind the text is parsed
 * as.
 */
val intLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { Text(text = "Int") }

val longLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { Text(text = "Long") }

val floatLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { Text(text = "Float") }

/**
 * Used for every Number that is not an Int, Long or Float.
 */
val doubleLabel: @Composable TextFieldLabelScope.(Boolean) -> Unit = @Composable { Text(text = "Double") }
