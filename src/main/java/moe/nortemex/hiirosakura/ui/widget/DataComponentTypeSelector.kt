/*
 * Wraps the library's generic Selector for Minecraft data component types. It forwards every
 * argument unchanged and adds only defaults: by default the choices are the built-in data
 * component type registry, items are compared with equals, the content and per-item content slots
 * render nothing, and colors and padding come from the outlined text field and dropdown defaults.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import moe.nortemex.ibukigourd.ui.preset.Selector
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries

/**
 * When an argument is omitted, its default is evaluated on each call during composition. The
 * registry is copied into a new list each time, and LocalTextStyle.current is read from the
 * caller's composition.
 */
@Composable
fun DataComponentTypeSelector(
    selected: DataComponentType<*>,
    onSelect: (DataComponentType<*>) -> Unit,
    items: List<DataComponentType<*>>? = BuiltInRegistries.DATA_COMPONENT_TYPE.toList(),
    itemEquals: ((DataComponentType<*>, DataComponentType<*>) -> Boolean)? = { a, b -> a == b },
    content: (@Composable (DataComponentType<*>) -> Unit)? = { },
    labelPosition: TextFieldLabelPosition? = TextFieldLabelPosition.Attached(true),
    label: (@Composable () -> Unit)? = null,
    itemContent: (@Composable (DataComponentType<*>, Boolean) -> Unit)? = { _, _ -> },
    enabled: Boolean = true,
    searchFilter: ((String, DataComponentType<*>) -> Boolean)? = null,
    modifier: Modifier? = Modifier,
    itemLeadingIcon: ((Boolean) -> (@Composable (DataComponentType<*>) -> Unit))? = null,
    itemTrailingIcon: ((Boolean) -> (@Composable (DataComponentType<*>) -> Unit))? = null,
    textStyle: TextStyle? = LocalTextStyle.current,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors? = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
    contentPadding: PaddingValues? = OutlinedTextFieldDefaults.contentPadding(),
) {
    // Arguments are passed by position, so this order must match Selector's parameter order.
    // Several neighbours share a type, such as the leading and trailing icon factories, so a
    // mismatch could still compile and swap them silently.
    Selector(
        selected,
        onSelect,
        items,
        itemEquals,
        content,
        labelPosition,
        label,
        itemContent,
        enabled,
        searchFilter,
        modifier,
        itemLeadingIcon,
        itemTrailingIcon,
        textStyle,
        interactionSource,
        shape,
        colors,
        contentPadding
    )
}
