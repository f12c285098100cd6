/*
 * Provides two icon buttons that move data out of and into text formats. A click while the
 * quick-action key from IGConfig is pressed runs exportFormat or importFormat at once. Any other
 * click opens a dialog: a format selector for export, or a highlighted editor for import whose
 * text goes to importText. Each button keeps a remembered expanded flag that shows its dialog, and
 * a coroutine scope that launches the suspend work from click handlers. The import editor reads
 * the format chosen in FormatImportExportButtonDefaults, so the selector shown above it also
 * decides the highlighting.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.LocalContextMenuRepresentation
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.rememberScrollbarAdapter2
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalLocalization
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import kotlinx.coroutines.launch
import moe.nortemex.hiirosakura.ui.editor.codeEditorShortcuts
import moe.nortemex.hiirosakura.ui.syntaxhighlight.HjsonSyntaxLanguage
import moe.nortemex.hiirosakura.ui.syntaxhighlight.JsonSyntaxLanguage
import moe.nortemex.hiirosakura.ui.syntaxhighlight.SyntaxHighlightDefaults
import moe.nortemex.hiirosakura.ui.syntaxhighlight.SyntaxLanguage
import moe.nortemex.hiirosakura.ui.syntaxhighlight.TomlSyntaxLanguage
import moe.nortemex.hiirosakura.ui.syntaxhighlight.YamlSyntaxLanguage
import moe.nortemex.hiirosakura.ui.syntaxhighlight.compose.rememberSyntaxHighlightTransformation
import moe.nortemex.ibukigourd.input.InputHandler
import moe.nortemex.ibukigourd.mod.config.IGConfig
import moe.nortemex.ibukigourd.ui.platformcontext.Material3ContextMenuRepresentation
import moe.nortemex.ibukigourd.ui.platformcontext.MinecraftClipboard
import moe.nortemex.ibukigourd.ui.platformcontext.MinecraftPlatformLocalization
import moe.nortemex.ibukigourd.ui.preset.TipBox
import moe.nortemex.nebula.serialization.ast.SyntaxDialect
import moe.nortemex.nebula.serialization.base.SerializeElement

@Composable
fun FormatExportButton(successMsg: String, encode: suspend (SyntaxDialect) -> Unit) {
    // Set to true by a plain click and read below to show the selector dialog; exportFormat also
    // receives it.
    val expanded = remember { mutableStateOf(false) }
    // The scope is tied to this composable, so running export work is cancelled if the button
    // leaves composition.
    val scope = rememberCoroutineScope()
    TipBox({ Text(Translate("hiirosakura.config.menu.format.import.export")) }) {
        IconButton(
            onClick = {
                if (InputHandler.wasKeyPressed(IGConfig.Gui.quickActionKeyCode)) {
                    scope.launch {
                        // On the quick path no dialog is shown, so the format comes from whatever
                        // exportFormat uses by default.
                        exportFormat(encode, successMsg, expanded)
                    }
                } else {
                    expanded.value = true
                }
            }
        ) {
            ArrowUpBoxOutline()
        }
    }
    if (expanded.value) {
        // The first lambda closes the dialog. The second starts the export in the scope, and the
        // flag is passed along with it.
        FormatImportExportButtonDefaults.FormatSelectorDialog(
            { expanded.value = false },
            { scope.launch { exportFormat(encode, successMsg, expanded) } }
        )
    }
}

@Composable
fun FormatImportButton(title: String, successMsg: String, decode: suspend (SerializeElement?) -> Unit) {
    TipBox({ Text(Translate("hiirosakura.config.menu.format.import.import")) }) {
        // Both are created inside the TipBox content, so they live as long as that content stays
        // composed.
        val expanded = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        IconButton(onClick = {
            if (InputHandler.wasKeyPressed(IGConfig.Gui.quickActionKeyCode))
                scope.launch {
                    // The quick path decodes without showing the editor; importFormat gets the
                    // callback and the success message only.
                    importFormat(decode, successMsg)
                }
            else {
                expanded.value = true
            }
        }) { ArrowDownBoxOutline() }
        if (expanded.value) {
            // Because it is remembered inside the if, the text is dropped whenever the dialog
            // closes and starts empty on the next open.
            val state = rememberTextFieldState("")
            AlertDialog(
                onDismissRequest = { expanded.value = false },
                confirmButton = {
                    TextButton({ scope.launch { importText(decode, state, successMsg, expanded) } }) { Text(Translate("hiirosakura.config.easy.clipboard.menu.import.text.comfirm")) }
                },
                dismissButton = {
                    TextButton({ expanded.value = false }) { Text(Dismiss()) }
                },
                title = { Text(title) },
                text = {
                    CompositionLocalProvider(
                        LocalClipboard provides MinecraftClipboard,
                        LocalLocalization provides MinecraftPlatformLocalization,
                        LocalContextMenuRepresentation provides Material3ContextMenuRepresentation
                    ) {
                        Column {
                            // Shown above the editor; a change here updates lastUsedFormat, which
                            // the when below reads to choose the highlighter.
                            FormatImportExportButtonDefaults.FormatSelector(Modifier.fillMaxWidth())
                            Box {
                                // Keeps the last non-null text layout from the field, so cursor
                                // information can map offsets to lines.
                                val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
                                val scrollState = rememberScrollState()
                                val cursorInfo = remember { mutableStateOf("") }
                                // The Unit key runs this once each time the dialog opens. The same
                                // three states are used for the label text below.
                                LaunchedEffect(Unit) {
                                    updateCursorInfo(layoutResult, state, cursorInfo)
                                }
                                // The first element of the chosen format entry must be one of
                                // these four names. Any other name throws NotImplementedError
                                // while the dialog is being composed, so a new format needs a
                                // branch here.
                                val language: SyntaxLanguage = when (FormatImportExportButtonDefaults.format[FormatImportExportButtonDefaults.lastUsedFormat].first) {
                                    "Json" -> JsonSyntaxLanguage
                                    "Toml" -> TomlSyntaxLanguage
                                    "Yaml" -> YamlSyntaxLanguage
                                    "Hjson" -> HjsonSyntaxLanguage
                                    else -> throw NotImplementedError()
                                }
                                // Reading state.text here makes the dialog recompose on each edit,
                                // so the highlighting follows the typed text.
                                val transformation = rememberSyntaxHighlightTransformation(
                                    language = language,
                                    theme = SyntaxHighlightDefaults.theme(),
                                    text = state.text.toString()
                                )
                                // The field and the scrollbar below share scrollState, so dragging
                                // either one moves the other.
                                OutlinedTextField(
                                    state = state,
                                    outputTransformation = transformation,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(480.dp)
                                        .codeEditorShortcuts(state),
                                    label = { Text(cursorInfo.value) },
                                    textStyle = TextStyle(
                                        fontSize = 13.sp,
                                        fontFamily = FontFamily.Monospace
                                    ),
                                    onTextLayout = { result ->
                                        result()?.let { textLayoutResult -> layoutResult.value = textLayoutResult }
                                    },
                                    scrollState = scrollState,
                                )
                                // The 14 dp top and 6 dp bottom padding plus the 460 dp height add
                                // up to the field's 480 dp, keeping the bar inside the outlined
                                // border at the right edge.
                                VerticalScrollbar(
                                    adapter = rememberScrollbarAdapter2(scrollState),
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(top = 14.dp, end = 4.dp, bottom = 6.dp)
                                        .height(460.dp)
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}
