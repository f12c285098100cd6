/*
 * Shows a string config entry as a single-line text field with an edit button that opens a large
 * dialog holding a syntax-highlighted, multi-line editor. The row's text field state drives the
 * config: each change to its text is copied into config.value. The dialog keeps its own state,
 * seeded from config.value whenever it opens. Confirming writes that text into both the config and
 * the row field, while reset copies config.value back into the row field.
 */
package moe.nortemex.hiirosakura.ui.configwrapper

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import moe.nortemex.hiirosakura.ui.editor.codeEditorShortcuts
import moe.nortemex.hiirosakura.ui.syntaxhighlight.JexlSyntaxLanguage
import moe.nortemex.hiirosakura.ui.syntaxhighlight.SyntaxHighlightDefaults
import moe.nortemex.hiirosakura.ui.syntaxhighlight.SyntaxLanguage
import moe.nortemex.hiirosakura.ui.syntaxhighlight.compose.rememberSyntaxHighlightTransformation
import moe.nortemex.ibukigourd.config.translateText
import moe.nortemex.ibukigourd.text.InlineStyleText
import moe.nortemex.ibukigourd.ui.configwrapper.ConfigRowWrapper
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.nebula.config.Config

/**
 * The default dialog title renders the config's translated text. The language is used both as the
 * row field's label and for highlighting in the dialog.
 */
@Composable
fun CodeConfigWrapper(
    config: Config<String>,
    editorDialogTitle: @Composable () -> Unit = {
        Text(InlineStyleText(config.translateText.string))
    },
    language: SyntaxLanguage = JexlSyntaxLanguage,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // This state is seeded from config.value only when it is first remembered. Later outside
    // changes to the config reach the field only through onReset or the dialog's confirm.
    val textFieldState = rememberTextFieldState(config.value)
    ConfigRowWrapper(
        config = config,
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        onReset = remember(textFieldState, config) {
            {
                // Reads config.value at the moment the reset runs and places the cursor after the
                // last character.
                textFieldState.setTextAndPlaceCursorAtEnd(config.value)
            }
        }
    ) {
        var showDialog by remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.size(ConfigRowWrapper.entrySize),
            horizontalArrangement = Arrangement.spacedBy(ConfigRowWrapper.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on the text, so the effect restarts on every edit. It also runs on first
            // composition, writing the seeded text straight back into the config.
            LaunchedEffect(textFieldState.text) {
                config.value = textFieldState.text.toString()
            }
            // Edits here flow into the config only through the effect above, not through a
            // callback of their own.
            OutlinedTextField(
                state = textFieldState,
                modifier = Modifier.weight(1f),
                labelPosition = TextFieldLabelPosition.Attached(alwaysMinimize = true),
                label = { Text(language.id) },
                lineLimits = TextFieldLineLimits.SingleLine
            )
            // No keys are needed because the lambda only sets the remembered showDialog state,
            // which keeps the same holder across recompositions.
            IconButton(onClick = remember { { showDialog = true } }) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        }
        if (showDialog) {
            // Created only while the dialog is in composition, so each opening starts from the
            // current config.value. Closing without confirming drops this state along with the
            // unconfirmed edits.
            val dialogTextFieldState = rememberTextFieldState(config.value)
            // Padding is applied first. The dialog then asks for at least 480dp of height and
            // 720dp of width, or 85% and 65% of the space where that is larger.
            FlexibleDialog(
                modifier = Modifier
                    .padding(24.dp)
                    .heightIn(min = 480.dp)
                    .fillMaxHeight(0.85f)
                    .widthIn(min = 720.dp)
                    .fillMaxWidth(0.65f),
                onDismiss = remember { { showDialog = false } },
                onConfirm = remember(config, dialogTextFieldState, textFieldState) {
                    {
                        // Written directly, so the config holds the dialog text even before the
                        // row effect reacts to the next line.
                        config.value = dialogTextFieldState.text.toString()
                        textFieldState.setTextAndPlaceCursorAtEnd(dialogTextFieldState.text.toString())
                        // This Boolean is the confirm lambda's result, handed back to
                        // FlexibleDialog.
                        true
                    }
                },
                title = editorDialogTitle,
                content = {
                    Box {
                        // The same scroll state goes to the text field and the scrollbar, so the
                        // bar follows the editor's own scrolling.
                        val scrollState = rememberScrollState()
                        OutlinedTextField(
                            modifier = Modifier.fillMaxSize().codeEditorShortcuts(dialogTextFieldState),
                            state = dialogTextFieldState,
                            textStyle = TextStyle(fontFamily = FontFamily.Monospace, fontSize = 14.sp),
                            outputTransformation = rememberSyntaxHighlightTransformation(
                                language = language,
                                theme = SyntaxHighlightDefaults.theme(),
                                text = dialogTextFieldState.text.toString()
                            ),
                            scrollState = scrollState
                        )
                        // Placed last in the Box, so it is drawn over the right edge of the
                        // editor.
                        VerticalScrollbar(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            adapter = rememberScrollbarAdapter(scrollState)
                        )
                    }
                }
            )
        }
    }
}
