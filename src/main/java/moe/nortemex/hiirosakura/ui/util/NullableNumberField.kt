/*
 * Helpers let a text field hold a number that may be unset. While unset, the output transformation
 * shows a localized placeholder in place of the buffer. The input transformation then cuts the
 * newly typed text out of the old content, so that text becomes the whole value. A trailing clear
 * button appears only when a value is present.
 */
package moe.nortemex.hiirosakura.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete

@Composable
fun NullableInputTransformation(isNull: Boolean): InputTransformation {
    // Keyed on isNull, because the lambda captures it and must be rebuilt when the flag flips.
    return remember(isNull) {
        InputTransformation {
            // While the value is unset, keep only the newly inserted text if it contains a digit
            if (isNull) {
                val original = this.originalText.toString()
                val typed = this.asCharSequence().toString()
                // Worked example: original "12", typed "152" gives pairs ('1','1') and ('2','5'),
                // so the prefix is 1. The suffix check runs min(1, 2) = 1 time, and '2' equals
                // '2', so the suffix is 1. The inserted text is then typed.substring(1, 2), which
                // is "5".
                val prefixLength = original
                    .zip(typed)
                    .indexOfFirst { (o, t) -> o != t }
                    .let { if (it == -1) minOf(original.length, typed.length) else it }
                // Capping at the lengths left after the prefix keeps the suffix from overlapping
                // it.
                val suffixLength = (0 until minOf(
                    original.length - prefixLength,
                    typed.length - prefixLength
                ))
                    .takeWhile { i ->
                        original[original.lastIndex - i] == typed[typed.lastIndex - i]
                    }.size
                val insertedText = typed.substring(prefixLength, typed.length - suffixLength)
                // Edits with no digit in the inserted part, such as deletions, pass through
                // unchanged.
                if (insertedText.any { it.isDigit() }) {
                    this.replace(0, this.length, insertedText)
                    placeCursorAtEnd()
                }
            }
        }
    }
}

@Composable
fun NullableOutputTransformation(isNull: Boolean): OutputTransformation? {
    return if (isNull)
        remember {
            OutputTransformation {
                // Only the displayed text changes. The buffer keeps its real content.
                replace(
                    0,
                    length,
                    HSLang.common.unset.string
                )
            }
        }
    else null
}

@Composable
fun NullableTrailingIcon(
    isPresent: Boolean,
    onClear: () -> Unit
) {
    if (isPresent) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = onClear
            ) {
                Icon(
                    imageVector = Icons.delete,
                    contentDescription = null
                )
            }
            Spacer(Modifier.width(4.dp))
        }
    }
}
