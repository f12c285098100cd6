// Stand-ins for material3 members newer than the served 1.8.2 that the project's files call;
// each hands on to what 1.8.2 has.
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.styled
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3ExpressiveApi

/** Where a text field's label sits; 1.8.2 always attaches it to the field's outline. */
sealed class TextFieldLabelPosition {
    class Attached(val alwaysMinimize: Boolean = false) : TextFieldLabelPosition()
}

/** The receiver of a text field's label. */
interface TextFieldLabelScope

private object LabelScope : TextFieldLabelScope

/**
 * The state-based outlined field, on the value field of 1.8.2, with [state] (text and selection)
 * kept in step; the styles an [outputTransformation] adds are shown.
 */
@Composable
fun OutlinedTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    label: (@Composable TextFieldLabelScope.() -> Unit)? = null,
    isError: Boolean = false,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
    textStyle: TextStyle = LocalTextStyle.current,
    outputTransformation: OutputTransformation? = null,
) {
    var composition by remember(state) { mutableStateOf<TextRange?>(null) }
    // Only SingleLine is passed on; the real field also applies MultiLine's line counts.
    OutlinedTextField(
        TextFieldValue(state.text.toString(), state.selection, composition),
        { value ->
            composition = value.composition
            state.edit {
                if (toString() != value.text) replace(0, length, value.text)
                selection = value.selection
            }
        },
        modifier,
        textStyle = textStyle,
        label = label?.let { { LabelScope.it() } },
        isError = isError,
        visualTransformation = outputTransformation?.let { transformation ->
            VisualTransformation { TransformedText(transformation.styled(it), OffsetMapping.Identity) }
        } ?: VisualTransformation.None,
        singleLine = lineLimits == TextFieldLineLimits.SingleLine,
    )
}

/** The expressive FAB menu: its items stacked above the button while [expanded], scrolling when they do not fit. */
@ExperimentalMaterial3ExpressiveApi
@Composable
fun FloatingActionButtonMenu(
    expanded: Boolean,
    button: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Column(modifier, Arrangement.spacedBy(8.dp), Alignment.End) {
    if (expanded) Column(
        Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
        Arrangement.spacedBy(8.dp),
        Alignment.End,
        content,
    )
    button()
}

@ExperimentalMaterial3ExpressiveApi
@Composable
fun FloatingActionButtonMenuItem(
    onClick: () -> Unit,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = ExtendedFloatingActionButton(onClick, modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        icon()
        Spacer(Modifier.width(8.dp))
        text()
    }
}
