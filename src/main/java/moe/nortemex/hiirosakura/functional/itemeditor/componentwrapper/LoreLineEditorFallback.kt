package moe.nortemex.hiirosakura.functional.itemeditor.componentwrapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import moe.nortemex.ibukigourd.ui.preset.FlexibleDialog
import net.minecraft.network.chat.Component

// Until the rich-text editor's dialogs (with their issue) are built, a lore line is edited as its
// plain text in either dialog. This file goes when those come into the build.

@Composable
fun RichTextEditorDialog(
    value: Component,
    onValueChange: (Component) -> Unit,
    title: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
) = PlainTextEditorDialog(value, onValueChange, title, onDismissRequest)

@Composable
fun InlineStyleTextEditorDialog(
    value: Component,
    onValueChange: (Component) -> Unit,
    title: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
) = PlainTextEditorDialog(value, onValueChange, title, onDismissRequest)

@Composable
private fun PlainTextEditorDialog(
    value: Component,
    onValueChange: (Component) -> Unit,
    title: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
) {
    var text by remember { mutableStateOf(value.string) }
    FlexibleDialog(onDismissRequest, {
        onValueChange(Component.literal(text))
        true
    }, title = title) {
        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth())
    }
}
