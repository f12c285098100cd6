/*
 * Wraps the shared Selector for mob effects, listing mobEffects with an attached, always-minimized
 * label. Search keeps an effect when the typed text occurs in its display name's string or its
 * description id, with case counted, since contains is called without ignoreCase. Callers can
 * replace only the closed-field content. The list rows always show the full name.
 */
package moe.nortemex.hiirosakura.ui.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    content: (@Composable (MobEffect) -> Unit)? = @Composable {
        // The closed field keeps to one ellipsised line, so a long name cannot make the field
        // taller. List rows use Clip with unlimited lines instead, so the whole name wraps there.
        Text(
            it.displayName,
            Modifier.plainTooltip { Text(it.descriptionId) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    },
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
) = Selector<MobEffect>(
    selected = selected,
    onSelect = onSelect,
    items = mobEffects.toList(),
    content = content,
    labelPosition = TextFieldLabelPosition.Attached(alwaysMinimize = true),
    itemContent = @Composable { it: MobEffect, _: Boolean ->
        Text(
            it.displayName,
            Modifier.plainTooltip { Text(it.descriptionId) },
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE
        )
    },
    searchFilter = { str, effect -> effect.displayName.string.contains(str) || effect.descriptionId.contains(str) },
    modifier = modifier,
    contentPadding = contentPadding
)
