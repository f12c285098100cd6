// Stand-in for IbukiGourd's dialog presets: a Material 3 dialog with a title, free content and
// confirm / cancel buttons (confirm closes only when onConfirm returns true), a simple alert of
// the same kind whose confirm button may be replaced, a remove button that asks first, and a box
// that shows a tooltip while hovered.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.TooltipArea
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import moe.nortemex.ibukigourd.lang.IGLang
import moe.nortemex.ibukigourd.ui.icon.Icons
import moe.nortemex.ibukigourd.ui.icon.defaults.delete
import net.minecraft.network.chat.Component

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexibleDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Boolean,
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    BasicAlertDialog(onDismissRequest, modifier.widthIn(min = 280.dp), DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                ProvideTextStyle(MaterialTheme.typography.headlineSmall, title)
                Box(Modifier.weight(1f, fill = false)) { content() }
                Row(Modifier.fillMaxWidth(), Arrangement.End) {
                    TextButton(onDismissRequest) { Text(IGLang.misc.cancel) }
                    TextButton({ if (onConfirm()) onDismissRequest() }) { Text(IGLang.misc.confirm) }
                }
            }
        }
    }
}

@Composable
fun SimpleAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Boolean,
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    confirmButton: @Composable () -> Unit = { TextButton({ if (onConfirm()) onDismissRequest() }) { Text(IGLang.misc.confirm) } },
    content: @Composable () -> Unit = {},
) = AlertDialog(
    onDismissRequest, confirmButton, modifier,
    dismissButton = { TextButton(onDismissRequest) { Text(IGLang.misc.cancel) } },
    title = title, text = content,
)

/** A delete icon button that removes at once. */
@Composable
fun RemoveButton(onClick: () -> Unit) = IconButton(onClick) { Icon(Icons.delete, IGLang.misc.delete.string) }

/** A delete icon button; the removal of [text] runs only once it is confirmed. */
@Composable
fun RemoveConfirmButton(text: String, onRemove: () -> Unit) {
    var asking by remember { mutableStateOf(false) }
    IconButton({ asking = true }) { Icon(Icons.delete, IGLang.misc.delete.string) }
    if (asking) SimpleAlertDialog({ asking = false }, { onRemove(); true }, title = { Text(IGLang.misc.delete) }) {
        Text(Component.literal(text))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TipBox(tip: @Composable () -> Unit, content: @Composable () -> Unit) {
    TooltipArea({ Surface(shape = MaterialTheme.shapes.small, tonalElevation = 4.dp) { Box(Modifier.padding(8.dp)) { tip() } } }) {
        content()
    }
}
