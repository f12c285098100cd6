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

import moe.nortemex.ibukigourd.text.translateText
import moe.nortemex.ibukigourd.ui.preset.EnumSelector
import moe.nortemex.ibukigourd.ui.preset.Text

import net.minecraft.world.item.Rarity

/**
 * Selector bound to Minecraft's Rarity enum. The default list offers every Rarity entry, the
 * closed field and the list show its translated name in its colour, and equality is plain ==.
 * Passing null for a nullable parameter hands null to EnumSelector rather than restoring these
 * defaults.
 */
@Composable
fun RaritySelector(
	selected: Rarity,
	onSelect: Rarity.() -> Unit,
	items: List<Rarity>? = Rarity.entries,
	itemEquals: ((Rarity, Rarity) -> Boolean)? = { a, b -> a == b },
	content: (@Composable Rarity.() -> Unit)? = { RarityText(this) },
	labelPosition: TextFieldLabelPosition? = TextFieldLabelPosition.Attached(),
	label: (@Composable () -> Unit)? = null,
	itemContent: (@Composable Rarity.(searching: Boolean) -> Unit)? = { RarityText(this) },
	enabled: Boolean = true,
	searchFilter: ((String, Rarity) -> Boolean)? = null,
	modifier: Modifier = Modifier,
	itemLeadingIcon: ((Boolean) -> @Composable Rarity.() -> Unit)? = null,
	itemTrailingIcon: ((Boolean) -> @Composable Rarity.() -> Unit)? = null,
	textStyle: TextStyle = LocalTextStyle.current,
	interactionSource: MutableInteractionSource? = null,
	shape: Shape = OutlinedTextFieldDefaults.shape,
	colors: TextFieldColors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
	contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
) {
	// Arguments are passed by position, so their order must match EnumSelector's parameter list
	// exactly. Swapping two of the same type, such as the leading and trailing icon factories,
	// still compiles.
	EnumSelector(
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
		contentPadding,
	)
}

/**
 * Renders one rarity as its translated name, coloured by that rarity; a hover event on the text's
 * style becomes its tooltip.
 */
@Composable
private fun RarityText(rarity: Rarity) {
	val text = rarity.translateText.withStyle(rarity.color())
	Text(text, maxLines = Int.MAX_VALUE)
}
