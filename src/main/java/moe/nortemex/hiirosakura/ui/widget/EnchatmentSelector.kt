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
import moe.nortemex.ibukigourd.ui.preset.Selector
import net.minecraft.core.Holder
import net.minecraft.world.item.enchantment.Enchantment

/**
 * Enchantment-typed wrapper around Selector: every argument is forwarded positionally, so the
 * parameter order here must match Selector's order exactly. The defaults list all registered
 * enchantments and show each by its description text.
 */
@Composable
fun EnchatmentSelector(
	selected: Holder<Enchantment>,
	onSelect: (Holder<Enchantment>) -> Unit,
	items: List<Holder<Enchantment>>? = EnchatmentHelper.REGISTERED_ENCHANTMENT,
	itemEquals: ((Holder<Enchantment>, Holder<Enchantment>) -> Boolean)? = { a, b -> a == b },
	content: (@Composable (Holder<Enchantment>) -> Unit)? = { Text((it.value().description.string)) },
	labelPosition: TextFieldLabelPosition? = TextFieldLabelPosition.Attached(true),
	label: (@Composable () -> Unit)? = null,
	itemContent: (@Composable (Holder<Enchantment>, Boolean) -> Unit)? = { it, _ -> Text((it.value().description.string)) },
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
	// Arguments are passed by position, not name; adding, removing or reordering a parameter above
	// silently shifts values onto the wrong Selector parameter whenever the neighbouring types
	// coincide. Nullable parameters are forwarded unchanged, so what null means is decided by
	// Selector.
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
