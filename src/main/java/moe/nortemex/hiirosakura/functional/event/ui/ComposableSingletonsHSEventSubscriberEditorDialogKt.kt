/*
 * Holds a fixed set of composable lambdas for an editor UI, each built once as an object property
 * through composableLambdaInstance under its own integer key. Callers can hand over the same
 * instance on every recomposition rather than allocating a new lambda each time. The lambdas fall
 * into four groups: text field labels, icon buttons, tab row indicators, and renderers that turn a
 * string argument into inline-styled rich text. Their text comes either from HSLang translation
 * keys or from the value passed in.
 */
package moe.nortemex.hiirosakura.functional.event.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.nortemex.hiirosakura.HSLang
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.text.Translatable
import moe.nortemex.ibukigourd.ui.preset.Text

/**
 * ObjectPropertyName is suppressed for the backtick property names. UNCHECKED_CAST is suppressed
 * for the casts that turn each composableLambdaInstance result into the plain composable function
 * type that callers store and invoke.
 */
@Suppress("ObjectPropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$HSEventSubscriberEditorDialogKt` {

    // Label of the task name text field
    internal var `lambda$1727641655`: @Composable TextFieldLabelScope.() -> Unit = composableLambdaInstance(
        1727641655,
        false,
        @Composable { _: TextFieldLabelScope ->
            Text(HSLang.task.name)
        },
    ) as @Composable TextFieldLabelScope.() -> Unit

    internal var `lambda$-746720916`: @Composable () -> Unit = composableLambdaInstance(
        -746720916,
        false,
        @Composable {
        },
    ) as @Composable () -> Unit

    internal var `lambda$-2119110252`: @Composable () -> Unit = composableLambdaInstance(
        -2119110252,
        false,
        @Composable {
        },
    ) as @Composable () -> Unit

    internal var `lambda$1915023139`: @Composable () -> Unit = composableLambdaInstance(
        1915023139,
        false,
        @Composable {
        },
    ) as @Composable () -> Unit

    /**
     * Builds the label by translating the helper key, passing the translated id-or-event-name text
     * as a constant argument. The styled result is then flattened to a String, so the field text
     * and the tooltip both start from the same plain string.
     */
    internal var `lambda$-1017261897`: @Composable TextFieldLabelScope.(Boolean) -> Unit = composableLambdaInstance(
        -1017261897,
        false,
        @Composable { _: TextFieldLabelScope, isFocused: Boolean ->
            val text: String = HSLang.HS_UI_ID_OR_EVENT_NAME_HELPER.Translatable(HSLangArg.const(HSLang.HS_UI_ID_OR_EVENT_NAME.Translatable())).InlineStyleText().toString()
            RichTextField(
                modifier = Modifier.tooltip {
                    // The tooltip parses the flattened string again with InlineStyleText before
                    // passing it on as rich tooltip text.
                    richTooltip { text.InlineStyleText().richTooltipText() }
                },
                contentPadding = PaddingValues(0.dp),
                text = text,
                style = MaterialTheme.curTypography.bodyMediumEmphasized
            )
        },
    ) as @Composable TextFieldLabelScope.(Boolean) -> Unit

    /**
     * Same content as the previous label lambda, but kept as a separate instance under its own
     * key.
     */
    internal var `lambda$-303935904`: @Composable TextFieldLabelScope.(Boolean) -> Unit = composableLambdaInstance(
        -303935904,
        false,
        @Composable { _: TextFieldLabelScope, isFocused: Boolean ->
            val text: String = HSLang.HS_UI_ID_OR_EVENT_NAME_HELPER.Translatable(HSLangArg.const(HSLang.HS_UI_ID_OR_EVENT_NAME.Translatable())).InlineStyleText().toString()
            RichTextField(
                modifier = Modifier.tooltip {
                    richTooltip { text.InlineStyleText().richTooltipText() }
                },
                contentPadding = PaddingValues(0.dp),
                text = text,
                style = MaterialTheme.curTypography.bodyMediumEmphasized
            )
        },
    ) as @Composable TextFieldLabelScope.(Boolean) -> Unit

    /**
     * A third copy of the same label, again with its own key, so each of the three properties is a
     * distinct lambda object.
     */
    internal var `lambda$1504477759`: @Composable TextFieldLabelScope.(Boolean) -> Unit = composableLambdaInstance(
        1504477759,
        false,
        @Composable { _: TextFieldLabelScope, isFocused: Boolean ->
            val text: String = HSLang.HS_UI_ID_OR_EVENT_NAME_HELPER.Translatable(HSLangArg.const(HSLang.HS_UI_ID_OR_EVENT_NAME.Translatable())).InlineStyleText().toString()
            RichTextField(
                modifier = Modifier.tooltip {
                    richTooltip { text.InlineStyleText().richTooltipText() }
                },
                contentPadding = PaddingValues(0.dp),
                text = text,
                style = MaterialTheme.curTypography.bodyMediumEmphasized
            )
        },
    ) as @Composable TextFieldLabelScope.(Boolean) -> Unit

    internal var `lambda$1435210216`: @Composable () -> Unit = composableLambdaInstance(
        1435210216,
        false,
        @Composable {
            IconButton(onClick = { }) {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "9999"
                )
            }
        },
    ) as @Composable () -> Unit

    internal var `lambda$1160250705`: @Composable () -> Unit = composableLambdaInstance(
        1160250705,
        false,
        @Composable {
            // The delete icon's content description is resolved through the DELETE translation
            // when this lambda composes.
            IconButton(onClick = { }) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = HSLang.DELETE.Translatable().string
                )
            }
        },
    ) as @Composable () -> Unit

    /**
     * Supplies the default primary indicator for a tab row. The RowScope receiver is accepted but
     * not referenced.
     */
    internal var `lambda$-2146035489`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -2146035489,
        false,
        @Composable { _: RowScope ->
            TabRowDefaults.PrimaryIndicator()
        },
    ) as @Composable RowScope.() -> Unit

    /**
     * Identical to the indicator lambda above but stored as its own instance with a different key.
     */
    internal var `lambda$-1784294511`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1784294511,
        false,
        @Composable { _: RowScope ->
            TabRowDefaults.PrimaryIndicator()
        },
    ) as @Composable RowScope.() -> Unit

    /**
     * Renders the incoming string as inline-styled rich text. It passes both the headlineSmall
     * style and an explicit font size of 16 to RichTextField.
     */
    internal var `lambda$-482074213`: @Composable (String) -> Unit = composableLambdaInstance(
        -482074213,
        false,
        @Composable { it: String ->
            RichTextField(
                fontSize = 16f,
                text = it.InlineStyleText(),
                style = MaterialTheme.typography.headlineSmall
            )
        },
    ) as @Composable (String) -> Unit

    /**
     * Renders one string item as inline-styled rich text. The Boolean second argument is ignored,
     * so the output depends only on the string.
     */
    internal var `lambda$-533653396`: @Composable (String, Boolean) -> Unit = composableLambdaInstance(
        -533653396,
        false,
        @Composable { item: String, _: Boolean ->
            RichTextField(text = item.InlineStyleText())
        },
    ) as @Composable (String, Boolean) -> Unit
}
