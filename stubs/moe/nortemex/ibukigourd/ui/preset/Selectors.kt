// Stand-in for IbukiGourd's selectors (of any items, and of an enum's constants): a read-only
// outlined field showing the selected item, its label in the outline, with a drop-down of the
// choices. Search, label position and the item icons are not offered by the stand-in. A null style
// argument stands for its default.
package moe.nortemex.ibukigourd.ui.preset

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <E : Enum<E>> EnumSelector(
    selected: E,
    onSelect: E.() -> Unit,
    items: List<E>? = null,
    itemEquals: ((E, E) -> Boolean)? = null,
    content: (@Composable E.() -> Unit)? = null,
    labelPosition: TextFieldLabelPosition? = null,
    label: (@Composable () -> Unit)? = null,
    itemContent: (@Composable E.(searching: Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    searchFilter: ((String, E) -> Boolean)? = null,
    modifier: Modifier = Modifier,
    itemLeadingIcon: ((Boolean) -> @Composable E.() -> Unit)? = null,
    itemTrailingIcon: ((Boolean) -> @Composable E.() -> Unit)? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded, { if (enabled) expanded = it }, modifier) {
        SelectorField(enabled, label, interactionSource, shape, colors, contentPadding) {
            (content ?: { Text(net.minecraft.network.chat.Component.literal(name)) })(selected)
        }
        ExposedDropdownMenu(expanded, { expanded = false }) {
            (items ?: selected.declaringJavaClass.enumConstants.toList()).forEach { item ->
                DropdownMenuItem(
                    { (itemContent ?: { Text(net.minecraft.network.chat.Component.literal(name)) })(item, false) },
                    { expanded = false; item.onSelect() },
                )
            }
        }
    }
}

@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> Selector(
    selected: T,
    onSelect: (T) -> Unit,
    items: List<T>? = null,
    itemEquals: ((T, T) -> Boolean)? = null,
    content: (@Composable (T) -> Unit)? = null,
    labelPosition: TextFieldLabelPosition? = null,
    label: (@Composable () -> Unit)? = null,
    itemContent: (@Composable (T, searching: Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    searchFilter: ((String, T) -> Boolean)? = null,
    modifier: Modifier? = Modifier,
    itemLeadingIcon: ((Boolean) -> @Composable (T) -> Unit)? = null,
    itemTrailingIcon: ((Boolean) -> @Composable (T) -> Unit)? = null,
    textStyle: TextStyle? = LocalTextStyle.current,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors? = OutlinedTextFieldDefaults.colors(),
    contentPadding: PaddingValues? = OutlinedTextFieldDefaults.contentPadding(),
) {
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded, { if (enabled) expanded = it }, modifier ?: Modifier) {
        SelectorField(
            enabled, label, interactionSource, shape ?: OutlinedTextFieldDefaults.shape,
            colors ?: OutlinedTextFieldDefaults.colors(), contentPadding ?: OutlinedTextFieldDefaults.contentPadding(),
        ) {
            (content ?: { androidx.compose.material3.Text(it.toString()) })(selected)
        }
        ExposedDropdownMenu(expanded, { expanded = false }) {
            items.orEmpty().forEach { item ->
                DropdownMenuItem(
                    { (itemContent ?: { it, _ -> androidx.compose.material3.Text(it.toString()) })(item, false) },
                    { expanded = false; onSelect(item) },
                )
            }
        }
    }
}

/** The selected item in an outlined field with [label] in its outline, as an outlined text field shows it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.SelectorField(
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    interactionSource: MutableInteractionSource?,
    shape: Shape,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    val interaction = interactionSource ?: remember { MutableInteractionSource() }
    // The room above the outline that the label's upper half takes, as an outlined text field leaves.
    Box(Modifier.padding(top = if (label != null) 8.dp else 0.dp).fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled)) {
        OutlinedTextFieldDefaults.DecorationBox(
            // Not empty, so the label stays in the outline.
            value = " ",
            innerTextField = content,
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interaction,
            label = label,
            colors = colors,
            contentPadding = contentPadding,
            container = { OutlinedTextFieldDefaults.Container(enabled, false, interaction, colors = colors, shape = shape) },
        )
    }
}
