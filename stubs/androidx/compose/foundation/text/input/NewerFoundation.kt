// Stand-in for the foundation member newer than the served 1.8.2 that the project's files call: a
// style an output transformation puts on a range of the shown text. 1.8.2's fields do not show
// such styles; the state-based OutlinedTextField stand-in reads them back through styled().
package androidx.compose.foundation.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

private val styles = mutableMapOf<TextFieldBuffer, MutableList<AnnotatedString.Range<SpanStyle>>>()

fun TextFieldBuffer.addStyle(spanStyle: SpanStyle, start: Int, end: Int) {
    styles[this]?.add(AnnotatedString.Range(spanStyle, start, end))
}

/** [text] with the styles this transformation adds; a transformation that changes the text itself is not shown. */
fun OutputTransformation.styled(text: AnnotatedString): AnnotatedString {
    val spans = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val shown = TextFieldState(text.text)
    shown.edit {
        styles[this] = spans
        try {
            transformOutput()
        } finally {
            styles.remove(this)
        }
    }
    return if (shown.text.toString() == text.text) AnnotatedString(text.text, spans) else text
}
