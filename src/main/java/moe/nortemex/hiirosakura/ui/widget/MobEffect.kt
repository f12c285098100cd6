package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.Text
import moe.nortemex.ibukigourd.ui.preset.modifier.plainTooltip

import net.minecraft.world.effect.MobEffect

/**
 * Selector over the registered mob effects: the closed field shows the effect's name on one line,
 * the list its full name, each with its description id as the tooltip; search matches either.
 */
@Composable
fun MobEffectSelector(
    selected: MobEffect,
    onSelect: (MobEffect) -> Unit,
    items: List<MobEffect> = mobEffects.toList(),
    itemEquals: ((MobEffect, MobEffect) -> Boolean)? = { a, b -> a == b },
    /**
     * Single-line variant: long names end in an ellipsis, and the tooltip shows the description
     * id.
     */
    content: (@Composable (MobEffect) -> Unit)? = @Composable {
        Text(
            it.displayName,
            Modifier.plainTooltip { Text(it.descriptionId) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    },
    labelPosition: TextFieldLabelPosition? = TextFieldLabelPosition.Attached(alwaysMinimize = true),
    label: (@Composable () -> Unit)? = null,
    /**
     * Full-name variant for a list row: wraps with no line cap and clips rather than ellipsizes,
     * so long names are never cut short. The Boolean parameter is ignored.
     */
    itemContent: (@Composable (MobEffect, Boolean) -> Unit)? = @Composable { it: MobEffect, _: Boolean ->
        Text(
            it.displayName,
            Modifier.plainTooltip { Text(it.descriptionId) },
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE
        )
    },
    enabled: Boolean = true,
    searchFilter: ((String, MobEffect) -> Boolean)? = { str, effect ->
        effect.displayName.string.contains(str) || effect.descriptionId.contains(str)
    },
    modifier: Modifier = Modifier,
    itemLeadingIcon: ((Boolean) -> (@Composable (MobEffect) -> Unit))? = null,
    itemTrailingIcon: ((Boolean) -> (@Composable (MobEffect) -> Unit))? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
) = Selector<MobEffect>(
    selected = selected,
    onSelect = onSelect,
    items = items,
    itemEquals = itemEquals,
    content = content,
    labelPosition = labelPosition,
    label = label,
    itemContent = itemContent,
    enabled = enabled,
    searchFilter = searchFilter,
    modifier = modifier,
    itemLeadingIcon = itemLeadingIcon,
    itemTrailingIcon = itemTrailingIcon,
    textStyle = textStyle,
    interactionSource = interactionSource,
    shape = shape,
    colors = colors,
    contentPadding = contentPadding
)
