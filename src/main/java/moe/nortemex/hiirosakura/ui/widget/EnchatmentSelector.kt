/*
 * Offers a Compose drop-down for choosing one enchantment holder by filling in
 * enchantment-specific defaults and handing everything to the shared Selector widget in a single
 * call. It keeps no state of its own: the caller holds the current selection and receives each
 * choice through onSelect.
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
import androidx.compose.ui.text.style.TextOverflow
import moe.nortemex.ibukigourd.ui.preset.Selector
import moe.nortemex.ibukigourd.ui.preset.Text
import net.minecraft.core.Holder
import net.minecraft.world.item.enchantment.Enchantment

/**
 * Enchantment-typed wrapper around Selector: every argument is forwarded positionally, so the
 * parameter order here must match Selector's order exactly. The defaults list all registered
 * enchantments and show each by its description.
 */
@Composable
fun EnchatmentSelector(
	selected: Holder<Enchantment>,
	onSelect: (Holder<Enchantment>) -> Unit,
	items: List<Holder<Enchantment>>? = EnchatmentHelper.REGISTERED_ENCHANTMENT,
	itemEquals: ((Holder<Enchantment>, Holder<Enchantment>) -> Boolean)? = { a, b -> a == b },
	content: (@Composable (Holder<Enchantment>) -> Unit)? = {
		Text(
			EnchatmentHelper.enchantmentDescription(it),
			maxLines = 1,
			overflow = TextOverflow.Ellipsis
		)
	},
	labelPosition: TextFieldLabelPosition? = TextFieldLabelPosition.Attached(true),
	label: (@Composable () -> Unit)? = null,
	itemContent: (@Composable (Holder<Enchantment>, Boolean) -> Unit)? = { item: Holder<Enchantment>, _: Boolean ->
		Text(EnchatmentHelper.enchantmentDescription(item))
	},
	enabled: Boolean = true,
	searchFilter: ((String, Holder<Enchantment>) -> Boolean)? = null,
	modifier: Modifier? = Modifier,
	itemLeadingIcon: ((Boolean) -> (@Composable (Holder<Enchantment>) -> Unit))? = null,
	itemTrailingIcon: ((Boolean) -> (@Composable (Holder<Enchantment>) -> Unit))? = null,
	textStyle: TextStyle? = LocalTextStyle.current,
	interactionSource: MutableInteractionSource? = null,
	shape: Shape? = OutlinedTextFieldDefaults.shape,
	colors: TextFieldColors? = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
	contentPadding: PaddingValues? = OutlinedTextFieldDefaults.contentPadding()
) {
	// The collapsed field (content) shows the description on one line, cut off with an ellipsis,
	// while each menu row (itemContent) shows it without a line limit; itemEquals defaults to
	// plain ==. Every nullable parameter is passed through unchanged, so an explicit null reaches
	// Selector as null instead of falling back to the defaults above. Composable defaults such as
	// LocalTextStyle.current and the outlined colors are read from the caller's composition each
	// time this runs.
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
